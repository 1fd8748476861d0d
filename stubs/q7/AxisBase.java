// Stand-in for MPAndroidChart's AxisBase/XAxis/YAxis; the charting library is not
// served here, so this small class keeps what the app's charts use.
package q7;

import android.graphics.DashPathEffect;

import java.util.ArrayList;

/** One chart axis: its look, its range and its labels (labelFormatter, or valueFormatter). */
public class AxisBase {
    public boolean enabled = true;
    public axes.XAxisPosition position = axes.XAxisPosition.TOP;
    public int textColor = 0xFF000000;
    public float textSize = 10f;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public int labelCount = 6;
    public int minLabelCount = 2;
    public int maxLabelCount = 25;
    public int gridColor = 0xFFA0A0A0;
    public float gridLineWidth = 1f;
    public DashPathEffect gridDashEffect;
    public boolean customAxisMin;
    public boolean customAxisMax;
    public float axisMinimum;
    public float axisMaximum;
    public float axisRange;
    /** Label formatter (the X axis sets this one). */
    public s7.ValueFormatter labelFormatter;
    /** Label formatter (the Y axis sets this one): an s7.ValueFormatter. */
    public Object valueFormatter;
    /** Limit lines (q7.LimitLine). */
    public final ArrayList limitLines = new ArrayList();

    /** The text of the label at value v. */
    public String label(float v) {
        Object formatter = labelFormatter != null ? labelFormatter : valueFormatter;
        if (formatter instanceof s7.ValueFormatter) return ((s7.ValueFormatter) formatter).getAxisLabel(v, this);
        // With no formatter, whole numbers or one decimal; MPAndroidChart's default picks decimals
        // from the axis range.
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(java.util.Locale.getDefault(), "%.1f", v);
    }
}

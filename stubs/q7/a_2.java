// Stand-in for MPAndroidChart's AxisBase/XAxis/YAxis under its shortened name (q7.a_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package q7;

import android.graphics.DashPathEffect;

import java.util.ArrayList;

/** One chart axis: its look, its range and its labels (formatter e, or valueFormatter). */
public class a_2 {
    public boolean enabled = true;
    public axes.XAxisSide position = axes.XAxisSide.TOP;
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
    public s7.c_2 e;
    /** Label formatter (the Y axis sets this one): an s7.c_2, or a formatter with formatValue(float, axis). */
    public Object valueFormatter;
    /** Limit lines (LimitLine, q7.m_2). */
    public final ArrayList o = new ArrayList();

    /** The text of the label at value v. */
    public String label(float v) {
        Object formatter = e != null ? e : valueFormatter;
        if (formatter instanceof s7.c_2) return ((s7.c_2) formatter).e(v, this);
        if (formatter != null) {
            // A formatter of another library name: its formatValue(float, axis).
            for (java.lang.reflect.Method method : formatter.getClass().getMethods()) {
                Class[] types = method.getParameterTypes();
                if (method.getName().equals("formatValue") && types.length == 2 && types[0] == float.class) {
                    try {
                        return (String) method.invoke(formatter, v, types[1].isInstance(this) ? this : null);
                    } catch (ReflectiveOperationException ex) {
                        throw new IllegalStateException(ex);
                    }
                }
            }
        }
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(java.util.Locale.getDefault(), "%.1f", v);
    }
}

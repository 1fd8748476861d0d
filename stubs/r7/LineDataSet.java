// Stand-in for MPAndroidChart's LineDataSet; the charting library is not
// served here, so this small class keeps what the app's charts use.
package r7;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** One line of a chart with its entries, y and x range, and look. */
public class LineDataSet implements v7.ILineDataSet {
    public List colors;
    public List valueColors;
    public String label;
    public q7.AxisDependency axisDependency;
    public boolean highlightEnabled;
    public q7.LegendForm form;
    public float formSize;
    public float formLineWidth;
    public boolean drawValues;
    public boolean drawIcons;
    public y7.MPPointF iconsOffset;
    public float valueTextSize;
    public boolean visible;
    public List entries = new ArrayList();
    public boolean t;
    public float yMax;
    public float yMin;
    public float xMax;
    public float xMin;
    public int highlightColor;
    public boolean drawVerticalHighlightIndicator;
    public boolean drawHorizontalHighlightIndicator;
    public t7.HighlightLineStyle x;
    public t7.HighlightLineStyle y;
    public float highlightLineWidth;
    public DashPathEffect highlightDashPathEffect;
    public int fillColor;
    public Drawable fillDrawable;
    public int fillAlpha;
    public float lineWidth;
    public boolean drawFilled;
    public Mode mode;
    public List circleColors;
    public int circleHoleColor;
    public boolean J;
    public float K;
    public float circleRadius;
    public float circleHoleRadius;
    public float cubicIntensity;
    public Object fillFormatter;
    public boolean drawCircles;
    public boolean drawCircleHole;

    /** Takes an entry's y into the y range (the entry list is entries). */
    public void calcMinMaxY(Entry entry) {
        // yMin and yMax start at 0, not ±Float.MAX_VALUE as in MPAndroidChart, so 0 stays in
        // range.
        if (entry.y < yMin) yMin = entry.y;
        if (entry.y > yMax) yMax = entry.y;
    }

    @Override
    public LineDataSet lineSet() {
        return this;
    }
}

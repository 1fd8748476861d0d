// Stand-in for MPAndroidChart's LimitLine; the charting library is not
// served here, so this small class keeps what the app's charts use.
package q7;

import android.graphics.DashPathEffect;

/** A horizontal line at a value with a label: its width, line colour, text colour and text size. */
public class LimitLine {
    public final String label;
    public final float value;
    public float lineWidth = 2f;
    public int lineColor = 0xFFED5B5B;
    public int textColor = 0xFF000000;
    public float textSize = 10f;
    public LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;
    public DashPathEffect dashPathEffect;

    public LimitLine(String label, float value) {
        this.label = label;
        this.value = value;
    }
}

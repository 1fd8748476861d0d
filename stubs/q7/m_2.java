// Stand-in for MPAndroidChart's LimitLine under its shortened name (q7.m_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package q7;

import android.graphics.DashPathEffect;

/** A horizontal line at a value with a label: g width, d line colour, h text colour, c text size. */
public class m_2 {
    public final String label;
    public final float value;
    public float g = 2f;
    public int d = 0xFFED5B5B;
    public int h = 0xFF000000;
    public float c = 10f;
    public l_2 k = l_2.RIGHT_TOP;
    public DashPathEffect j;

    public m_2(String label, float value) {
        this.label = label;
        this.value = value;
    }
}

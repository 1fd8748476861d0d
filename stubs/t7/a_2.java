// Stand-in for MPAndroidChart's Highlight under its shortened name (t7.a_2): d is the distance of a
// close value and f the axis it belongs to.
package t7;

public class a_2 {
    public final float d;
    public final q7.p_2 f;

    public a_2(float d, q7.p_2 f) {
        this.d = d;
        this.f = f;
    }
}

// Stand-in for androidx.interpolator's look-up-table interpolators under one shortened name
// (m1.a_2): kind 0 LinearOutSlowIn (ease out), 1 FastOutLinearIn (ease in), e = 2 FastOutSlowIn
// (ease in and out); each maps onto the real interpolator.
package m1;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class a_2 implements Interpolator {

    /** The ease-in-and-out kind. */
    public static final int e = 2;

    public final int kind;
    public final Interpolator interpolator;

    public a_2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                interpolator = new LinearOutSlowInInterpolator();
                break;
            case 1:
                interpolator = new FastOutLinearInInterpolator();
                break;
            default:
                interpolator = new FastOutSlowInInterpolator();
                break;
        }
    }

    @Override
    public float getInterpolation(float input) {
        return interpolator.getInterpolation(input);
    }
}

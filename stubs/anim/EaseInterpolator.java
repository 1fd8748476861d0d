// Stand-in for Material's easing interpolators under one merged name (anim.EaseInterpolator): kind 0
// is LinearOutSlowIn (ease out), 1 FastOutLinearIn (ease in), any other FastOutSlowIn.
package anim;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class EaseInterpolator implements Interpolator {

    public final Interpolator curve;

    public EaseInterpolator(int kind) {
        switch (kind) {
            case 0:
                curve = new LinearOutSlowInInterpolator();
                break;
            case 1:
                curve = new FastOutLinearInInterpolator();
                break;
            default:
                curve = new FastOutSlowInInterpolator();
                break;
        }
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}

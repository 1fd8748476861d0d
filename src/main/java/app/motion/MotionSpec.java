/*
 * Turns an inflated animator resource into two maps keyed by property name. One map holds each
 * ObjectAnimator's PropertyValuesHolder array, and the other holds a MotionTiming with its delay,
 * duration, interpolator and repeat settings. fromResource inflates the resource and passes either
 * a set's children or a single animator wrapped in a list to fromAnimators. Equality, hashing and
 * the string form use only the timings map, so two specs with equal timings but different values
 * compare equal.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;

import androidx.collection.SimpleArrayMap;
import app.motion.MotionTiming;

import java.util.ArrayList;
import java.util.Collections;

public final class MotionSpec {
    public final SimpleArrayMap timings;
    public final SimpleArrayMap propertyValues;

    public MotionSpec() {
        this.timings = new SimpleArrayMap(0);
        this.propertyValues = new SimpleArrayMap(0);
    }

    public static MotionSpec fromResource(Context context, int id) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);
            // A null inflation result gives null. A child that is not an ObjectAnimator, such as a
            // nested AnimatorSet, makes fromAnimators throw, and the catch below turns that into a
            // logged warning and a null result.
            return animator instanceof AnimatorSet ? fromAnimators(((AnimatorSet) animator).getChildAnimations()) : (animator != null ? fromAnimators(new ArrayList<>(Collections.singletonList(animator))) : null);
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
            return null;
        }
    }

    /**
     * An empty list yields an empty spec. A later animator with the same property name replaces
     * the earlier one in both maps. Any animator that is not an ObjectAnimator aborts the whole
     * build with IllegalArgumentException.
     */
    public static MotionSpec fromAnimators(ArrayList<Animator> animOrSet) {
        MotionSpec spec = new MotionSpec();
        int i = 0;
        while (i < animOrSet.size()) {
            Animator singleAnimatorOrAnimationSet = animOrSet.get(i);
            if (singleAnimatorOrAnimationSet instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) singleAnimatorOrAnimationSet;
                String propertyName = objectAnimator.getPropertyName();
                PropertyValuesHolder[] values = objectAnimator.getValues();
                spec.propertyValues.put(propertyName, values);
                propertyName = objectAnimator.getPropertyName();
                long delay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                MotionTiming timing = new MotionTiming();
                timing.repeatCount = 0;
                // These set defaults of no repeat and RESTART mode (ValueAnimator.RESTART is 1),
                // which the animator's own repeat settings overwrite below.
                timing.repeatMode = 1;
                timing.delay = delay;
                timing.duration = duration;
                timing.interpolator = interpolator;
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                spec.timings.put(propertyName, timing);
                i++;
                continue;
            } else {
                String errMsg = "Animator must be an ObjectAnimator: ";
                errMsg += singleAnimatorOrAnimationSet;
                throw new IllegalArgumentException(errMsg);
            }
        }
        return spec;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return !(o instanceof MotionSpec) ? false : this.timings.equals(((MotionSpec) o).timings);
        }
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        // The output starts with a newline and shows the identity hash in hex rather than
        // hashCode(), so two distinct specs that are equal still print differently.
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append(MotionSpec.class.getName());
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" timings: ");
        sb.append(this.timings);
        sb.append("}\n");
        return sb.toString();
    }
}

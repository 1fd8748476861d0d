// Stands in for MPAndroidChart's animator update step: a small lambda holder; kind 5 is the reveal
// step of a chart animator (target, an o7.ChartAnimator), which redraws the chart for each frame.
package app.coroutines;

public final class AnimatorStep {
    public final int kind;
    public final Object target;

    public AnimatorStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

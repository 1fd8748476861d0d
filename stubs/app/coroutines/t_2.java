// Stands in for MPAndroidChart's animator update step under its shortened name (app.coroutines.t_2):
// a small lambda holder; kind 5 is the reveal step of a chart animator (target, an o7.b_2), which
// redraws the chart for each frame.
package app.coroutines;

public final class t_2 {
    public final int kind;
    public final Object target;

    public t_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

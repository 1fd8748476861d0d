// Stands in for a tagged value under its shortened name (app.coroutines.a0_2): kind 1 tags the
// easing (value, an a2.f_2) of a chart reveal animation, kept with the animation's end listener.
package app.coroutines;

public final class a0_2 {
    public final int kind;
    public final Object value;

    public a0_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}

// Stand-in for Material's BadgeState (shortened name c8.c_2): the current settings (a) and the
// ones set by the app (b); a() tells whether the badge shows text instead of a number.
package c8;

public final class c_2 {
    public final b_2 a = new b_2();
    public final b_2 b = new b_2();
    /** Text shown instead of a number, or null. */
    public String text;

    public c_2(int backgroundColor, int textColor) {
        for (b_2 state : new b_2[]{a, b}) {
            state.h = backgroundColor;
            state.i = textColor;
            state.y = 8388661;
            state.z = Boolean.TRUE;
            state.C = 0;
            state.D = 0;
            state.E = 0;
            state.F = 0;
        }
    }

    /** Whether the badge shows text. */
    public boolean a() {
        return text != null;
    }
}

// Stand-in for MPAndroidChart's easing function holder of an animation under its shortened name (a2.f_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package a2;

/** kind names the easing (4: ease in-out). */
public class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}

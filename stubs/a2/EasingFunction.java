// Stand-in for MPAndroidChart's Easing.EasingFunction, the easing of an animation; the charting
// library is not served here, so this small class keeps what the app's charts use.
package a2;

/** kind names the easing (4: ease in-out). */
public class EasingFunction {
    public final int kind;

    public EasingFunction(int kind) {
        this.kind = kind;
    }
}

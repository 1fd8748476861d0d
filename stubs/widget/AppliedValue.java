// Stand-in for a library piece reached only by a library branch of app.sim.ActionRunnable: small
// code doing what that branch asks.
package widget;

/**
 * The value a text sink applies, kept so later runs on the same state read the last one.
 */
public final class AppliedValue {
    public int value;

    public void apply(int value) {
        this.value = value;
    }
}

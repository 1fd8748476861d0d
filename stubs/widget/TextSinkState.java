// Stand-in for a library piece reached only by a library branch of app.sim.ActionRunnable (widget.TextSinkState):
// small code doing what that branch asks.
package widget;

/**
 * State shared by the runs of one text sink; the applied value is created on first use.
 */
public final class TextSinkState {
    public AppliedValue appliedValue;
}

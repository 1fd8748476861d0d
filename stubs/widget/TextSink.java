// Stand-in for a library piece reached only by a library branch of app.sim.ActionRunnable (widget.TextSink):
// small code doing what that branch asks.
package widget;

/**
 * A target that takes values through its shared state.
 */
public class TextSink {
    public final TextSinkState state;

    public TextSink(TextSinkState state) {
        this.state = state;
    }
}

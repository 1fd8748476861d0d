// Stand-in for a library piece reached only by a library branch of app.sim.ActionRunnable (behavior.FlingHandler):
// small code doing what that branch asks.
package behavior;

/**
 * Receives a fling's settled value (a sheet state or an offset), posted after layout.
 */
public interface FlingHandler {
    void handle(int value);
}

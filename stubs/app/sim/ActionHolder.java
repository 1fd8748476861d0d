// Stands in for a captured value of a WorkManager lambda: the launcher (ActionHandler) that a
// delayed start (DispatchTask default kind) hands its work token to.
package app.sim;

public final class ActionHolder {
    public final Object handler;

    public ActionHolder(Object handler) {
        this.handler = handler;
    }
}

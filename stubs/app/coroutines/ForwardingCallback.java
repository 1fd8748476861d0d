// Stands in for MultiTargetHandler (app/coroutines, Kotlin) under the second name DispatchTask
// gives it: a thin subclass that also keeps kind and target as fields, which DispatchTask reads.
// Kind 19 follows the towers download of the signal screen (target: its ServiceRequest).
package app.coroutines;

public class ForwardingCallback extends MultiTargetHandler {
    public final int kind;
    public final Object target;

    public ForwardingCallback(int kind, Object target) {
        super(kind, target);
        this.kind = kind;
        this.target = target;
    }
}

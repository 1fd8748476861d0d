// Stands in for androidx.savedstate.SavedStateRegistryController: the owner (b) and its registry
// store (d); performAttach() attaches it once (a), while the owner is still being created.
package a6;

import androidx.lifecycle.Lifecycle;

public final class SavedStateRegistryController {
    public boolean a;
    public final Object b;
    public final Object d;
    /** In the image loader's role (ActionHandler kind 6): the model loader (c) and load options (e). */
    public Object c;
    public Object e;

    public SavedStateRegistryController(g2.SavedStateRegistryOwner owner, h2.SavedStateRegistryImpl registry) {
        this.b = owner;
        this.d = registry;
    }

    public void performAttach() {
        Lifecycle.State state = ((g2.SavedStateRegistryOwner) b).getLifecycleRegistry().currentLifecycleState;
        if (state != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // Unlike androidx, nothing is attached to the lifecycle here.
        a = true;
    }
}

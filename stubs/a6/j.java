// Stands in for androidx.savedstate.SavedStateRegistryController under a shortened name: the owner
// (b) and its registry store (d); b() attaches it once (a), while the owner is still being
// created.
package a6;

import androidx.lifecycle.Lifecycle;

public final class j {
    public boolean a;
    public final Object b;
    public final Object d;
    /** In the image loader's role (ActionHandler kind 6): the model loader (c) and load options (e). */
    public Object c;
    public Object e;

    public j(g2.g_2 owner, h2.b_2 registry) {
        this.b = owner;
        this.d = registry;
    }

    /** performAttach. */
    public void b() {
        Lifecycle.State state = ((g2.g_2) b).f().h;
        if (state != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        a = true;
    }
}

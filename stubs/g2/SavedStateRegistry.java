// Stands in for androidx.savedstate.SavedStateRegistry: the public registry in front of its
// implementation (the store the controller built).
package g2;

public final class SavedStateRegistry {
    public final Object impl;

    public SavedStateRegistry(Object impl) {
        this.impl = impl;
    }
}

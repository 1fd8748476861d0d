// Stands in for androidx.lifecycle.LifecycleOwner: getLifecycleRegistry() is getLifecycle and gives
// the real LifecycleRegistry, with currentLifecycleState its current state.
package androidx.lifecycle;

public interface RegistryLifecycleOwner extends LifecycleOwner {

    Registry getLifecycleRegistry();

    @Override
    default Lifecycle getLifecycle() {
        return getLifecycleRegistry();
    }

    /** A thin subclass of the real LifecycleRegistry that mirrors its state in currentLifecycleState. */
    class Registry extends LifecycleRegistry {
        public Lifecycle.State currentLifecycleState = Lifecycle.State.INITIALIZED;

        public Registry(LifecycleOwner owner) {
            super(owner);
        }

        @Override
        public void setCurrentState(Lifecycle.State state) {
            super.setCurrentState(state);
            currentLifecycleState = getCurrentState();
        }

        @Override
        public void handleLifecycleEvent(Lifecycle.Event event) {
            super.handleLifecycleEvent(event);
            currentLifecycleState = getCurrentState();
        }
    }
}

// Stand-in for androidx.lifecycle.LifecycleOwner under its shortened name (androidx.lifecycle.t_2):
// f() is getLifecycle and gives the real LifecycleRegistry, with h the current state and a
// addObserver.
package androidx.lifecycle;

public interface t_2 extends LifecycleOwner {

    Registry f();

    @Override
    default Lifecycle getLifecycle() {
        return f();
    }

    /** A thin subclass of the real LifecycleRegistry that mirrors its state in h. */
    class Registry extends LifecycleRegistry {
        public Lifecycle.State h = Lifecycle.State.INITIALIZED;

        public Registry(LifecycleOwner owner) {
            super(owner);
        }

        @Override
        public void setCurrentState(Lifecycle.State state) {
            super.setCurrentState(state);
            h = getCurrentState();
        }

        @Override
        public void handleLifecycleEvent(Lifecycle.Event event) {
            super.handleLifecycleEvent(event);
            h = getCurrentState();
        }

        /** addObserver. */
        public void a(LifecycleObserver observer) {
            addObserver(observer);
        }
    }
}

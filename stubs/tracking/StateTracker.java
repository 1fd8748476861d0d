// Stands in for a state holder of a library: the current state that StateListeners are told
// about.
package tracking;

public final class StateTracker {
    public volatile Object currentState;

    public StateTracker(Object initialState) {
        this.currentState = initialState;
    }
}

// Stands in for a state-listener interface of a library: told the tracker's current state.
package listeners;

public interface StateListener {
    void onStateChanged(Object state);
}

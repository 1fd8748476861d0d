// Stand-in for the saved-state owner's "restored state consumed" hook (callbacks.StateOwner): a
// Kotlin function of one argument (functions.UnaryFunction) that hears each consumed key.
package callbacks;

public interface StateOwner {

    Object invoke(Object argument);

    /** A provider consumed the restored state of key. */
    default void onStateConsumed(String key) {
        invoke(key);
    }
}

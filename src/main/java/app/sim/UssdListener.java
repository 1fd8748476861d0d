package app.sim;

/**
 * onComplete fires once when the queue empties; onProgress is optional.
 */
public interface UssdListener {
    void onComplete();

    void onError(int index, String reason);

    default void onProgress(int progress) {
    }
}

package app.sim;

/**
 * onComplete fires once when the queue empties; onReply gets each answered request's reply;
 * onProgress is optional.
 */
public interface UssdListener {
    void onComplete();

    void onReply(int code, String reply);

    default void onProgress(int progress) {
    }
}

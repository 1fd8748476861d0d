package support;

/**
 * Outcome of sending a support message: an error text (null when it went through) and whether it
 * was sent.
 */
public interface SendMessageCallback {
    void onSelectionChanged(String error, boolean sent);
}

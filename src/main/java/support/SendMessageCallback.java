package support;

/**
 * Outcome of sending a support message: an error text (null when it went through) and whether it
 * was sent.
 */
public interface SendMessageCallback {
    /**
     * Both arguments describe one outcome; read error only when sent is false.
     */
    void onSendResult(String error, boolean sent);
}

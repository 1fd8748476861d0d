package support;

/**
 * Retry settings of the store session: how many attempts a transient failure gets.
 */
public final class RetryPolicy {
    /**
     * Stored as passed; the constructor enforces no range on the attempt count.
     */
    public final int maxAttempts;

    public RetryPolicy(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }
}

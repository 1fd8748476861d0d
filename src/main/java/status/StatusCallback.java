package status;

/**
 * The widget sync screen's steps: startSync runs the balance queries, dismissSync closes the screen
 * without them.
 */
public interface StatusCallback {
    /**
     * Of the two steps, only this one runs the balance queries.
     */
    void startSync();

    void dismissSync();
}

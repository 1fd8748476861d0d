package app.permissions;

/**
 * A pending permission request: the callback told the outcome once the result arrives.
 */
public final class PermissionRequester {
    /**
     * Starts null and holds one callback only, so a new request replaces one still pending.
     */
    public PermissionCallback pendingCallback;
}

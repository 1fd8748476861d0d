package app.permissions;

/**
 * Told the outcome of a permission request: granted starts the action that needed the permissions,
 * denied shows why it cannot run.
 */
public interface PermissionCallback {
    void startTransfer();

    void showPermissionWarning();

    /**
     * Implementations need only the two abstract methods; onGranted and onDenied forward to them.
     */
    default void onGranted() {
        startTransfer();
    }

    default void onDenied() {
        showPermissionWarning();
    }
}

package permissions;

/**
 * Result of a runtime permission request made before a USSD action.
 */
public interface PermissionCallback {
    /**
     * Called when the request was granted, so the USSD action can go on.
     */
    void onPermissionsGranted();

    void onPermissionsDenied();
}

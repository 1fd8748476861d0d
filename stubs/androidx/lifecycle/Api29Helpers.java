// Stand-in for small helpers around API 29 calls: the call-screening role and the VPN builder's
// metered flag.
package androidx.lifecycle;

import android.app.role.RoleManager;
import android.content.Intent;
import android.net.VpnService;

public final class Api29Helpers {

    private Api29Helpers() {
    }

    /** The intent that asks the user to make this app the call-screening app. */
    public static Intent createCallScreeningRoleRequest(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING);
    }

    /** Marks the VPN as not metered, so the apps behind it keep the real network's metering. */
    public static void setNotMetered(VpnService.Builder builder) {
        builder.setMetered(false);
    }

    /** Whether this app holds the call-screening role. */
    public static boolean isCallScreeningRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING);
    }
}

// Stand-in for the API-level helper outlines under the shortened name androidx.lifecycle.o0_2:
// the call-screening role (API 29) and the VPN builder's metered flag (API 29).
package androidx.lifecycle;

import android.app.role.RoleManager;
import android.content.Intent;
import android.net.VpnService;

public final class o0_2 {

    private o0_2() {
    }

    /** The intent that asks the user to make this app the call-screening app. */
    public static Intent c(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING);
    }

    /** Marks the VPN as not metered, so the apps behind it keep the real network's metering. */
    public static void s(VpnService.Builder builder) {
        builder.setMetered(false);
    }

    /** Whether this app holds the call-screening role. */
    public static boolean w(RoleManager roleManager) {
        return roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING);
    }
}

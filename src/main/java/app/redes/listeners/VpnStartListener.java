package app.redes.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;

import com.minobex.simple.activities.red.RedesActivity;
import com.minobex.simple.utils.firewall.services.FirewallVpn;

import app.results.ActivityResultData;
import e.b_2;

/**
 * Activity result callback: id 0 handles the VPN consent result, others the notification
 * permission result.
 */
public final class VpnStartListener implements b_2 {

    public final RedesActivity activity;
    public final int id;

    public VpnStartListener(RedesActivity redesActivity, int i) {
        this.id = i;
        this.activity = redesActivity;
    }

    @Override
    public final void c(Object obj) {
        switch (id) {
            case 0:
                ActivityResultData result = (ActivityResultData) obj;
                RedesActivity a = activity;
                // The user accepted the VPN prompt
                if (result.resultCode == Activity.RESULT_OK) {
                    FirewallVpn.saveEnabled(a, true);
                    FirewallVpn.sendCommand(a, "com.minobex.simple.firewall.START");
                    break;
                }
                break;
            default:
                // The VPN start proceeds whether or not notifications were granted.
                Boolean granted = (Boolean) obj;
                RedesActivity a2 = activity;
                // null means VPN consent already exists, so the service starts at once.
                Intent vpnIntent = VpnService.prepare(a2);
                if (vpnIntent == null) {
                    FirewallVpn.saveEnabled(a2, true);
                    FirewallVpn.sendCommand(a2, "com.minobex.simple.firewall.START");
                    break;
                } else {
                    a2.vpnPermissionLauncher.a(vpnIntent);
                    break;
                }
        }
    }
}

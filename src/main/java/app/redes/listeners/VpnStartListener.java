/*
 * Receives activity results for the VPN start flow of RedesActivity. For id 0 the result is the
 * VPN consent prompt, and RESULT_OK saves the enabled flag and sends the START command to
 * FirewallVpn. Any other id follows the notification-permission request and continues the start
 * sequence of RedesClickListener. It either starts at once when prepare returns null or launches
 * the consent prompt, whose result then reaches an id 0 callback.
 */
package app.redes.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;

import com.minobex.simple.activities.red.RedesActivity;
import com.minobex.simple.utils.firewall.services.FirewallVpn;

import app.results.ActivityResultData;
import androidx.activity.result.ActivityResultCallback;

public final class VpnStartListener implements ActivityResultCallback {

    public final RedesActivity activity;
    public final int id;

    public VpnStartListener(RedesActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (id) {
            case 0:
                ActivityResultData activityResult = (ActivityResultData) result;
                // The user accepted the VPN prompt
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // The flag is saved before the command, so the stored state reads enabled when
                    // the service starts.
                    FirewallVpn.saveEnabled(activity, true);
                    FirewallVpn.sendCommand(activity, "com.minobex.simple.firewall.START");
                    break;
                }
                break;
            default:
                Boolean granted = (Boolean) result;
                // Null from prepare means consent is already held; otherwise the returned intent
                // must be shown to the user first.
                Intent vpnIntent = VpnService.prepare(activity);
                if (vpnIntent == null) {
                    FirewallVpn.saveEnabled(activity, true);
                    FirewallVpn.sendCommand(activity, "com.minobex.simple.firewall.START");
                    break;
                } else {
                    activity.vpnPermissionLauncher.launch(vpnIntent);
                    break;
                }
        }
    }
}

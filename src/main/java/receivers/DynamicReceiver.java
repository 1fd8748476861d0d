package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.minobex.simple.utils.firewall.services.FirewallVpn;

/**
 * Receiver registered at run time. Kind 1 (the firewall service): a newly installed app makes the
 * running firewall reload its rules, so the new app is blocked until it is allowed.
 */
public final class DynamicReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public DynamicReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only package installs matter; any other broadcast is ignored.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            // owner must be the running FirewallVpn; kind is not read, so the cast fails for any
            // other owner.
            FirewallVpn.sendCommand(((FirewallVpn) owner).getApplicationContext(), FirewallVpn.ACTION_RELOAD_RULES);
        }
    }
}

package tasks;

import com.minobex.simple.utils.firewall.services.FirewallVpn;

/**
 * Work of the firewall service. Kind 0 (the debounced reload) queues a rebuild on the service's
 * executor, kind 1 rebuilds the tunnel from the rules, kind 2 (posted when VPN consent is gone)
 * stops the service.
 */
public final class FirewallTask implements Runnable {
    public final FirewallVpn service;
    public final int kind;

    public FirewallTask(FirewallVpn service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 or 1 falls to default and stops the service.
        switch (kind) {
            case 0:
                // A debounced reload that fires after the service stopped must not rebuild the
                // tunnel.
                if (!service.stopped) {
                    // The rebuild runs on the executor, not on the thread that posted the reload.
                    service.executor.execute(new FirewallTask(service, 1));
                }
                return;
            case 1:
                FirewallVpn.applyRules(service);
                return;
            default:
                service.stopVpn();
                return;
        }
    }
}

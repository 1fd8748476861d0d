// Stands in for WorkManager's NetworkRequestConstraintController: the network constraint read
// from ConnectivityManager (API 28 and later).
package network;

import android.net.ConnectivityManager;

public final class NetworkRequestConstraintController {
    public final ConnectivityManager connectivityManager;

    public NetworkRequestConstraintController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}

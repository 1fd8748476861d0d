// Stands in for WorkManager's NetworkRequestConstraintController under a shortened name: the
// network constraint read from ConnectivityManager (API 28 and later).
package network;

import android.net.ConnectivityManager;

public final class Connectivity {
    public final ConnectivityManager connectivityManager;

    public Connectivity(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}

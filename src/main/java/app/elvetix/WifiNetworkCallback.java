/*
 * Turns an asynchronous network request into something a thread can wait on: onAvailable stores
 * the network and counts the latch down, onUnavailable only counts down, so a networkRef still
 * null after the latch opens means no network arrived.
 */
package app.elvetix;

import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * NetworkCallback que guarda la red disponible y libera el latch.
 */
public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final AtomicReference<android.net.Network> networkRef;
    public final CountDownLatch latch;

    public WifiNetworkCallback(
            AtomicReference<android.net.Network> networkRef,
            CountDownLatch latch) {
        this.networkRef = networkRef;
        this.latch = latch;
    }

    @Override
    public void onAvailable(@NonNull android.net.Network network) {
        // Set before countDown so a thread released by the latch already sees the network.
        networkRef.set(network);
        latch.countDown();
    }

    @Override
    public void onUnavailable() {
        latch.countDown();
    }
}

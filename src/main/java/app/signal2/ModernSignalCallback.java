/*
 * Listens through TelephonyCallback for signal-strength and cell-info changes, and each event
 * triggers SignalMonitor.requestCellUpdate for the stored request. A strength change first stores
 * the new SignalStrength on the monitor, so the next collection can refine the serving cell's dBm
 * from it.
 */
package app.signal2;

import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;

import java.util.List;

import app.listeners.ListenerDispatcher;

public final class ModernSignalCallback extends TelephonyCallback implements
        TelephonyCallback.SignalStrengthsListener, TelephonyCallback.CellInfoListener {
    public final SignalMonitor monitor;
    public final ListenerDispatcher request;

    public ModernSignalCallback(SignalMonitor monitor, ListenerDispatcher request) {
        this.monitor = monitor;
        this.request = request;
    }

    public final void onCellInfoChanged(List cellInfo) {
        monitor.requestCellUpdate(request);
    }

    public final void onSignalStrengthsChanged(SignalStrength strength) {
        monitor.signalStrength = strength;
        monitor.requestCellUpdate(request);
    }
}

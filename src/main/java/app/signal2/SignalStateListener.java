/*
 * Relays PhoneStateListener events to SignalMonitor. A cell-info change triggers
 * requestCellUpdate. A strength change first stores the new SignalStrength on the monitor and then
 * does the same, so the serving cell's dBm can be refined from it.
 */
package app.signal2;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import java.util.List;

import app.listeners.ListenerDispatcher;

public final class SignalStateListener extends PhoneStateListener {
    public final SignalMonitor monitor;
    public final ListenerDispatcher request;

    public SignalStateListener(SignalMonitor monitor, ListenerDispatcher request) {
        this.monitor = monitor;
        this.request = request;
    }

    @Override
    public final void onCellInfoChanged(List cellInfo) {
        monitor.requestCellUpdate(request);
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength strength) {
        monitor.signalStrength = strength;
        monitor.requestCellUpdate(request);
    }
}

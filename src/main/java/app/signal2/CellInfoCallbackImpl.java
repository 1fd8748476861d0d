/*
 * Receives the answer to an asynchronous cell-info request and hands it to
 * SignalMonitor.collectCellInfo along with the request that started it.
 */
package app.signal2;

import android.telephony.TelephonyManager;

import java.util.List;

import app.listeners.ListenerDispatcher;

public final class CellInfoCallbackImpl extends TelephonyManager.CellInfoCallback {
    public final SignalMonitor monitor;
    public final ListenerDispatcher request;

    public CellInfoCallbackImpl(SignalMonitor monitor, ListenerDispatcher request) {
        this.monitor = monitor;
        this.request = request;
    }

    public final void onCellInfo(List cellInfo) {
        monitor.collectCellInfo(cellInfo, request);
    }

    public final void onError(int errorCode, Throwable detail) {
        // On error, the monitor falls back to the cell list TelephonyManager last cached, so the
        // request still gets an answer.
        monitor.collectCellInfo(monitor.telephonyManager.getAllCellInfo(), request);
    }
}

/*
 * Runs a deferred call that opens the map at the given coordinates on the SignalActivity held in
 * owner.delegate, labelled with the cell's network name. owner.delegate must be a SignalActivity
 * and cellInfo must not be null when run() executes.
 */
package app.signal.ui;

import com.minobex.simple.activities.signal.SignalActivity;

import cell.CellData;
import app.wifi.ApiSession;

public final class SignalReportRunnable implements Runnable {
    public final ApiSession owner;
    public final double latitude;
    public final double longitude;
    public final CellData cellInfo;

    public SignalReportRunnable(ApiSession owner, double latitude, double longitude, CellData cellInfo) {
        this.owner = owner;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cellInfo = cellInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((SignalActivity) this.owner.delegate).openMap(this.latitude, this.longitude, this.cellInfo.networkName());
    }
}

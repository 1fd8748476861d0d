/*
 * Runs a deferred call that adds the cell reading as an overlay on the SignalActivity held by
 * owner, passing the refresh flag through. The holder's activity must be a SignalActivity when
 * run() executes.
 */
package app.signal.ui;

import com.minobex.simple.activities.signal.SignalActivity;

import cell.CellData;
import support.ActivityHolder;

public final class ReadingRunnable implements Runnable {
    public final ActivityHolder owner;
    public final CellData readingInfo;
    public final boolean refresh;

    public ReadingRunnable(ActivityHolder owner, CellData readingInfo, boolean refresh) {
        this.owner = owner;
        this.readingInfo = readingInfo;
        this.refresh = refresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((SignalActivity) this.owner.activity).addCellOverlay(this.readingInfo, this.refresh);
    }
}

package app.signal.ui;

import com.minobex.simple.activities.signal.SignalActivity;

import cell.CellInfo2;
import support.ActivityHolder;

/**
 * Hands a reading and a refresh flag to the SignalActivity held by the holder when the runnable
 * runs.
 */
public final class ReadingRunnable implements Runnable {
    public final ActivityHolder owner;
    public final CellInfo2 readingInfo;
    public final boolean refresh;

    public ReadingRunnable(ActivityHolder owner, CellInfo2 readingInfo, boolean refresh) {
        this.owner = owner;
        this.readingInfo = readingInfo;
        this.refresh = refresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((SignalActivity) this.owner.activity).addCellOverlay(this.readingInfo, this.refresh);
    }
}

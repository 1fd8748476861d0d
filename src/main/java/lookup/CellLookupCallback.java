package lookup;

import com.minobex.simple.activities.signal.SignalActivity;

import app.signal.ui.ReadingRunnable;
import app.signal2.LocationCallback;
import cell.CellData;
import support.ActivityHolder;

/**
 * Result of a tower database lookup for a cell of the map: a found location is stored on the cell
 * and its marker is added; a cell that is not in the database gets no marker.
 */
public final class CellLookupCallback implements LocationCallback {
    public final SignalActivity activity;
    public final CellData cell;
    public final boolean isServing;

    public CellLookupCallback(SignalActivity activity, CellData cell, boolean isServing) {
        this.activity = activity;
        this.cell = cell;
        this.isServing = isServing;
    }

    @Override
    public void onNotFound() {
        // Not in the tower database: the cell stays off the map.
    }

    @Override
    public void onLocation(double lat, double lon) {
        // The coordinates are written before the runnable is queued, so it sees the found
        // location.
        cell.latitude = lat;
        cell.longitude = lon;
        activity.runOnUiThread(new ReadingRunnable(new ActivityHolder(activity), cell, isServing));
    }
}

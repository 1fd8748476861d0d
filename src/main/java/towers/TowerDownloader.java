package towers;

import com.minobex.simple.activities.signal.SignalActivity;

/**
 * Tower download of the signal screen: the downloader (handler, context, timeouts) started from
 * SignalActivity.loadTowers, whose results are shown on that activity.
 */
public class TowerDownloader extends TowerUpdater {
    /**
     * Kept with its own type so results reach SignalActivity without a cast; super gets the same
     * object.
     */
    public final SignalActivity activity;

    public TowerDownloader(SignalActivity activity) {
        super(activity);
        this.activity = activity;
    }
}

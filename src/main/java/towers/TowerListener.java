package towers;

import com.minobex.simple.activities.signal.SignalActivity;

/**
 * Tower download of the signal screen: the downloader (handler, context, timeouts) started from
 * SignalActivity.loadTowers, whose results are shown on that activity.
 */
public class TowerListener extends TowerUpdater {
    public final SignalActivity activity;

    public TowerListener(SignalActivity activity) {
        super(activity);
        this.activity = activity;
    }
}

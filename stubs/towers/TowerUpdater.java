// Stands in for the towers downloader: the main-thread handler the download
// reports on, the context the tower database is opened with, and the connection timeouts
// (15 s connect, 30 s read). towers.TowerDownloader is one (it extends this class).
package towers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TowerUpdater {
    public static final int CONNECT_TIMEOUT = 15000;
    public static final int READ_TIMEOUT = 30000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;

    public TowerUpdater(Context context) {
        this.context = context.getApplicationContext();
    }
}

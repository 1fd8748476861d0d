// Stand-in for RxAndroid's AndroidSchedulers.mainThread() (mainthread.MainSchedulers): posts to the
// main looper.
package mainthread;

import android.os.Handler;
import android.os.Looper;

import scheduling.TaskScheduler;

public final class MainSchedulers {

    private static TaskScheduler main;

    private MainSchedulers() {
    }

    /**
     * Unlike RxAndroid, no RxAndroidPlugins hook can replace the scheduler returned here.
     */
    public static synchronized TaskScheduler mainThread() {
        if (main == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            main = new TaskScheduler(handler::post);
        }
        return main;
    }
}

// Stand-in for RxAndroid's AndroidSchedulers under the name the Wi-Fi tile uses
// (mainthread.MainThread): scheduler() is the main-looper scheduler.
package mainthread;

import scheduling.TaskScheduler;

public final class MainThread {

    private MainThread() {
    }

    public static TaskScheduler scheduler() {
        return MainSchedulers.mainThread();
    }
}

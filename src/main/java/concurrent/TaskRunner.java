package concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/**
 * Runs a fragment's tasks on the main thread, where they may touch its views; a task is dropped
 * when the fragment is no longer added by the time it runs.
 */
public final class TaskRunner {
    public final Fragment fragment;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TaskRunner(Fragment fragment) {
        this.fragment = fragment;
    }

    public void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (fragment.isAdded()) task.run();
            return;
        }
        handler.post(() -> {
            if (fragment.isAdded()) task.run();
        });
    }
}

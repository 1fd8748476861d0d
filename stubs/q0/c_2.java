// Stands in for a shortened Handler executor (androidx.core.provider.RequestExecutor's
// HandlerExecutor / WorkManager's main-thread executor): runs each task on the Handler's thread.
package q0;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class c_2 implements Executor {
    public final Handler a;

    public c_2(Handler handler) {
        this.a = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!a.post(command)) {
            throw new RejectedExecutionException(a + " is shutting down");
        }
    }
}

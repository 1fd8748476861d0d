// Stands in for a library poller (no public counterpart; only app.tasks.DispatchTask kind 19
// reaches it): handler is the handler the poll is posted on, keepPolling says whether polling goes
// on, and poll(poller) runs one poll (the check it was made with).
package r5;

import android.os.Handler;

public class Poller {
    public final Handler handler;
    public final Runnable check;
    public boolean keepPolling;

    public Poller(Handler handler, Runnable check) {
        this.handler = handler;
        this.check = check;
    }

    /** One poll. */
    public static void poll(Poller poller) {
        poller.check.run();
    }
}

// Stands in for a library poller under the shortened name r5.b_2 (no public counterpart; only
// app.tasks.DispatchTask kind 19 reaches it): c is the handler the poll is posted on, g says
// whether polling goes on, and a(poller) runs one poll (the check it was made with).
package r5;

import android.os.Handler;

public class b_2 {
    public final Handler c;
    public final Runnable check;
    public boolean g;

    public b_2(Handler handler, Runnable check) {
        this.c = handler;
        this.check = check;
    }

    /** One poll. */
    public static void a(b_2 poller) {
        poller.check.run();
    }
}

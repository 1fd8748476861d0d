// Stand-in for androidx.core.app.NotificationManagerCompat (shortened name h0.r_2): a thin wrapper
// of the real one.
package h0;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class r_2 {
    public final NotificationManagerCompat manager;

    public r_2(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    /** notify(id, notification). */
    public void a(int id, Notification notification) {
        manager.notify(id, notification);
    }
}

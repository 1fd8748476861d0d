// Stand-in for androidx.core.app.NotificationCompat.Builder (shortened name h0.h_2): callers fill
// in the fields (q holds the small icon and flags, e the title, f the text, g the tap intent,
// h the priority, o the visibility) and a() builds the notification with the real builder.
package h0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class h_2 {
    public final Context context;
    public final String channelId;
    /** The notification being described: icon and flags. */
    public final Notification q = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int h;
    public int o;

    public h_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** limitCharSequenceLength: texts are cut to 5120 characters. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    /** setFlag(flag, true): Notification.FLAG_ONGOING_EVENT (2), FLAG_ONLY_ALERT_ONCE (8), FLAG_AUTO_CANCEL (16). */
    public void c(int flag) {
        q.flags |= flag;
    }

    /** build. */
    public Notification a() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(q.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setPriority(h)
                .setVisibility(o)
                .setOngoing((q.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((q.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((q.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        return builder.build();
    }
}

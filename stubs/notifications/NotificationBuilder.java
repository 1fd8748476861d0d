// Stand-in for androidx.core.app.NotificationCompat.Builder under the name the call screen uses
// (notifications.NotificationBuilder): a thin wrapper that keeps the fields the caller sets and
// builds the notification with the real NotificationCompat.Builder.
package notifications;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder {
    /** The notification's template (icon, flags), as the real builder's mNotification. */
    public final Notification notification = new Notification();
    public final Context context;
    public final String channelId;
    public CharSequence contentText;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** limitCharSequenceLength: texts longer than 5120 characters are cut. */
    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    /** setFlag(mask, true). */
    public void addFlag(int mask) {
        notification.flags |= mask;
    }

    /** build(). */
    public Notification build() {
        Notification built = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentText(contentText)
                .build();
        built.flags |= notification.flags;
        return built;
    }
}

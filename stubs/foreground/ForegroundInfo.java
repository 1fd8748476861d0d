// Stands in for androidx.work.ForegroundInfo under its shortened name (foreground.ForegroundInfo).
package foreground;

/**
 * What a worker shows while it runs in the foreground: the notification id and its type.
 */
public class ForegroundInfo {
    public final int notificationId;
    public final Object notification;
    public final int serviceType;

    public ForegroundInfo(int notificationId, Object notification, int serviceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.serviceType = serviceType;
    }
}

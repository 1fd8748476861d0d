// Stands in for androidx.work.Constraints (app.work.WorkConstraints): its fields in the real
// constructor's order; real() builds the real constraints.
package app.work;

import android.net.Uri;

import androidx.work.Constraints;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.workutil.NetworkRequestHolder;

public final class WorkConstraints {
    public final NetworkRequestHolder networkRequest;
    public final NetworkType requiredNetworkType;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final long contentTriggerUpdateDelayMillis;
    public final long contentTriggerMaxDelayMillis;
    public final Set contentUriTriggers;

    public WorkConstraints(NetworkRequestHolder networkRequest, NetworkType requiredNetworkType, boolean requiresCharging,
                           boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
                           long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.networkRequest = networkRequest;
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }

    public Constraints real() {
        Constraints.Builder b = new Constraints.Builder()
                .setRequiredNetworkType(requiredNetworkType.real())
                .setRequiresCharging(requiresCharging)
                .setRequiresBatteryNotLow(requiresBatteryNotLow)
                .setRequiresStorageNotLow(requiresStorageNotLow);
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            b.setRequiresDeviceIdle(requiresDeviceIdle);
        }
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            // Each trigger is cast to Uri and added with triggerForDescendants false, so changes
            // under a URI never fire it, while the real Constraints keeps a descendants flag for
            // each of its ContentUriTrigger entries.
            for (Object trigger : contentUriTriggers) {
                b.addContentUriTrigger((Uri) trigger, false);
            }
            if (contentTriggerUpdateDelayMillis >= 0) b.setTriggerContentUpdateDelay(contentTriggerUpdateDelayMillis, TimeUnit.MILLISECONDS);
            if (contentTriggerMaxDelayMillis >= 0) b.setTriggerContentMaxDelay(contentTriggerMaxDelayMillis, TimeUnit.MILLISECONDS);
        }
        return b.build();
    }
}

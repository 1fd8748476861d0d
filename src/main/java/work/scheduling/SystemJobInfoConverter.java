/*
 * Keeps a Clock, a foreground-importance flag and the ComponentName of SystemJobService, all fixed
 * at construction, plus a log tag shared by every instance.
 */
package work.scheduling;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Clock;
import androidx.work.Logger;

public final class SystemJobInfoConverter {
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
    public final Clock clock;
    public final boolean markImportantWhileForeground;
    public final ComponentName workServiceComponent;

    public SystemJobInfoConverter(Context context, Clock clock, boolean markImportantWhileForeground) {
        this.clock = clock;
        Context applicationContext = context.getApplicationContext();
        // ComponentName keeps only the package and class names, so this object does not hold on to
        // the application context.
        this.workServiceComponent = new ComponentName(applicationContext, SystemJobService.class);
        this.markImportantWhileForeground = markImportantWhileForeground;
    }
}

// Stands in for androidx.work.PeriodicWorkRequest.Builder (app.work.PeriodicWorkRequestBuilder):
// the worker class and repeat interval in minutes; workSpec.constraints set before build().
package app.work;

import androidx.work.ListenableWorker;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequestBuilder {

    /** The part of the work spec callers fill in. */
    public static final class Spec {
        public WorkConstraints constraints;
    }

    public final Class<? extends ListenableWorker> workerClass;
    public final long repeatIntervalMinutes;
    public final Spec workSpec = new Spec();

    public PeriodicWorkRequestBuilder(Class<? extends ListenableWorker> workerClass, long repeatIntervalMinutes) {
        this.workerClass = workerClass;
        this.repeatIntervalMinutes = repeatIntervalMinutes;
    }

    public PeriodicWorkRequest build() {
        androidx.work.PeriodicWorkRequest.Builder b =
                new androidx.work.PeriodicWorkRequest.Builder(workerClass, repeatIntervalMinutes, TimeUnit.MINUTES);
        if (workSpec.constraints != null) {
            b.setConstraints(workSpec.constraints.real());
        }
        return new PeriodicWorkRequest(b.build());
    }
}

// Stand-in for androidx.work.OneTimeWorkRequest.Builder (shortened name u2.OneTimeWorkRequestBuilder): the caller fills
// the work spec fields b.e (input) and b.g (initial delay, ms); a() builds the real request.
package u2;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import java.util.concurrent.TimeUnit;

public final class OneTimeWorkRequestBuilder {
    public final Class<? extends ListenableWorker> workerClass;
    public final Spec b = new Spec();

    public OneTimeWorkRequestBuilder(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    /** build(). */
    public OneTimeWorkRequest a() {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
        if (b.e != null) {
            builder.setInputData(b.e);
        }
        builder.setInitialDelay(b.g, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    /** The WorkSpec fields the caller sets: e = input, g = initialDelay. */
    public static final class Spec {
        public androidx.work.Data e;
        public long g;
    }
}

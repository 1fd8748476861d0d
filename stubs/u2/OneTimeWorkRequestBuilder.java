// Stands in for androidx.work.OneTimeWorkRequest.Builder: the caller fills the work spec fields
// input and initialDelay (ms); build() builds the real request.
package u2;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import java.util.concurrent.TimeUnit;

public final class OneTimeWorkRequestBuilder {
    public final Class<? extends ListenableWorker> workerClass;
    public final Spec workSpec = new Spec();

    public OneTimeWorkRequestBuilder(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

        public OneTimeWorkRequest build() {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
        if (workSpec.input != null) {
            builder.setInputData(workSpec.input);
        }
        builder.setInitialDelay(workSpec.initialDelay, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    /** The WorkSpec fields the caller sets. */
    public static final class Spec {
        public androidx.work.Data input;
        public long initialDelay;
    }
}

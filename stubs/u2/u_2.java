// Stand-in for androidx.work.OneTimeWorkRequest.Builder (shortened name u2.u_2): the caller fills
// the work spec fields b.e (input) and b.g (initial delay, ms); a() builds the real request.
package u2;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import java.util.concurrent.TimeUnit;

public final class u_2 {
    public final Class<? extends ListenableWorker> workerClass;
    public final Spec b = new Spec();

    public u_2(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    /** build(). */
    public v_2 a() {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
        if (b.e != null) {
            builder.setInputData(b.e.data);
        }
        builder.setInitialDelay(b.g, TimeUnit.MILLISECONDS);
        return new v_2(builder.build());
    }

    /** The WorkSpec fields the caller sets: e = input, g = initialDelay. */
    public static final class Spec {
        public f_2 e;
        public long g;
    }
}

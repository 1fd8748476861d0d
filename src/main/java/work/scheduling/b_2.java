package work.scheduling;

import android.app.job.JobInfo;

public abstract class b_2 {
    /**
     * Sets the job's trace tag on the builder; the tag is passed through unchanged.
     */
    public static void a(JobInfo.Builder builder, String traceTag) {
        builder.setTraceTag(traceTag);
    }
}

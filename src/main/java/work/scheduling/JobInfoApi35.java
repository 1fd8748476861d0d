/*
 * Static wrapper that sets a trace tag on a JobInfo.Builder.
 */
package work.scheduling;

import android.app.job.JobInfo;

public abstract class JobInfoApi35 {
    public static void setTraceTag(JobInfo.Builder builder, String traceTag) {
        builder.setTraceTag(traceTag);
    }
}

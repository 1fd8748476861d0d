// Stands in for kotlinx.coroutines.CompletableJob under a shortened name: wraps the real job.
package ub;

import kotlinx.coroutines.CompletableJob;

public final class w0_2 {
    public final CompletableJob job;

    public w0_2(CompletableJob job) {
        this.job = job;
    }
}

// Stands in for kotlinx.coroutines.JobKt under a shortened name: b() is Job(), a new active job
// with no parent.
package ub;

import kotlinx.coroutines.JobKt;

public final class x_2 {
    private x_2() {
    }

    public static w0_2 b() {
        return new w0_2(JobKt.Job(null));
    }
}

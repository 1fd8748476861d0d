// Stands in for androidx.work.impl.model.WorkSpec under a shortened name (work-runtime internal):
// a is the id, t the generation, intervalDuration the period of a periodic work; c() is
// isPeriodic.
package c3;

public class WorkSpec {
    public final String a;
    public int t;
    public long intervalDuration;

    public WorkSpec(String id) {
        this.a = id;
    }

    public boolean c() {
        return intervalDuration != 0L;
    }
}

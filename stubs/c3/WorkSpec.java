// Stands in for androidx.work.impl.model.WorkSpec (work-runtime internal): the id, the generation and,
// for a periodic work, the period.
package c3;

public class WorkSpec {
    public final String id;
    public int generation;
    public long intervalDuration;

    public WorkSpec(String id) {
        this.id = id;
    }

    public boolean isPeriodic() {
        return intervalDuration != 0L;
    }
}

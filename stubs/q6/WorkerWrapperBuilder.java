// Stands in for WorkerWrapper.Builder (work-runtime internal): what one run of a work needs, as the
// processor hands it over.
package q6;

import java.util.List;

public final class WorkerWrapperBuilder {
    public final Object context;
    public final Object taskExecutor;
    public final Object database;
    public final c3.WorkSpec workSpec;
    public final List tags;

    public WorkerWrapperBuilder(Object context, Object configuration, Object taskExecutor, Object foregroundProcessor,
            Object database, c3.WorkSpec workSpec, List tags) {
        // Configuration and foregroundProcessor are dropped here; the real builder keeps both.
        this.context = context;
        this.taskExecutor = taskExecutor;
        this.database = database;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}

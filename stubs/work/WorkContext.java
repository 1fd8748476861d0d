// Stands in for androidx.work.impl.Processor as the start step (app.account.WorkTask) reads it:
// the processor's shared state and its work database.
package work;

public abstract class WorkContext extends WorkProcessor {
    public WorkDatabase database;
}

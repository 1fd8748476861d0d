// Stands in for androidx.work.impl.Processor's shared state: the lock that guards it and the
// ExecutionListeners told about finished runs.
package work;

import java.util.ArrayList;

public abstract class WorkProcessor {
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> executionListeners = new ArrayList<>();
}

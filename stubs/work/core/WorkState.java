// Stand-in for androidx.work.WorkInfo.State (work.core.WorkState): the states of a piece of work.
package work.core;

public enum WorkState {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
}

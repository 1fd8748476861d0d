// Stands in for WorkManager's StartStopToken: the token of one run of a work id.
package work.tasks;

import c3.WorkGenerationalId;

public final class StartStopToken {

    public final WorkGenerationalId id;

    public StartStopToken(WorkGenerationalId id) {
        this.id = id;
    }
}

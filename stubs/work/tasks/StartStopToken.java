// Stand-in for WorkManager's StartStopToken (shortened name work.tasks.StartStopToken): the token of one run of
// a work id.
package work.tasks;

import c3.WorkGenerationalId;

public final class StartStopToken {

    public final WorkGenerationalId a;

    public StartStopToken(WorkGenerationalId id) {
        this.a = id;
    }
}

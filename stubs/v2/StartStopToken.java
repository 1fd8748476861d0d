// Stand-in for WorkManager's StartStopToken (shortened name v2.StartStopToken): the token of one start of a
// work, naming it by its generational id a.
package v2;

import c3.WorkGenerationalId;

public final class StartStopToken {
    public final WorkGenerationalId a;

    public StartStopToken(WorkGenerationalId id) {
        this.a = id;
    }
}

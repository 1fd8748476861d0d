// Stands in for WorkManager's StartStopToken: the token of one start of a work, naming it by its
// generational id.
package v2;

import c3.WorkGenerationalId;

public final class StartStopToken {
    public final WorkGenerationalId id;

    public StartStopToken(WorkGenerationalId id) {
        this.id = id;
    }
}

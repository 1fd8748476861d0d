// Stand-in for WorkManager's StartStopToken (shortened name work.tasks.i_2): the token of one run of
// a work id.
package work.tasks;

import c3.k_2;

public final class i_2 {

    public final k_2 a;

    public i_2(k_2 id) {
        this.a = id;
    }
}

// Stand-in for WorkManager's StartStopToken (shortened name v2.i_2): the token of one start of a
// work, naming it by its generational id a.
package v2;

import c3.k_2;

public final class i_2 {
    public final k_2 a;

    public i_2(k_2 id) {
        this.a = id;
    }
}

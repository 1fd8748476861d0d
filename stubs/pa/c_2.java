// Stand-in for RxJava's SingleObserveOn observer (shortened name pa.c_2): a thin subclass of
// single.ScheduledObserver.
package pa;

import ha.SingleObserver;
import single.ScheduledObserver;

public class c_2 extends ScheduledObserver {

    public c_2(SingleObserver downstream, ha.g_2 scheduler) {
        super(downstream, scheduler);
    }
}

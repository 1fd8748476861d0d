// Stand-in for RxJava's SingleObserveOn observer under the name the Wi-Fi tile uses
// (tasks.ObserveOnObserver): a thin subclass of single.ScheduledObserver.
package tasks;

import ha.SingleObserver;
import single.ScheduledObserver;

public class ObserveOnObserver extends ScheduledObserver {

    public ObserveOnObserver(SingleObserver downstream, ha.g_2 scheduler) {
        super(downstream, scheduler);
    }
}

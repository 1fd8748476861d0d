// Stand-in for RxJava's SingleCreate under the name the Wi-Fi tile uses (tasks.CallableSource): a
// thin subclass of single.CallableSingle.
package tasks;

import single.CallableSingle;

public class CallableSource extends CallableSingle {

    public CallableSource(ha.i_2 source) {
        super(source);
    }
}

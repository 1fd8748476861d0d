// Stand-in for RxJava's ConsumerSingleObserver (shortened name na.b_2): a thin subclass of
// observers.CallbackObserver.
package na;

import observers.CallbackObserver;

public class b_2 extends CallbackObserver {

    public b_2(ka.a_2 onSuccess, ka.a_2 onError) {
        super(onSuccess, onError);
    }
}

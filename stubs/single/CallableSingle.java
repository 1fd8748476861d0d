// Stand-in for RxJava's SingleCreate (single.CallableSingle): runs the ha.SingleOnSubscribe task
// with an emitter that delivers its one result.
package single;

import common.Single;
import ha.SingleObserver;

public class CallableSingle extends Single {

    public final ha.SingleOnSubscribe source;

    public CallableSingle(ha.SingleOnSubscribe source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        pa.SingleEmitter emitter = new pa.SingleEmitter(observer);
        observer.onSubscribe(emitter);
        try {
            source.subscribe(emitter);
        } catch (Throwable e) {
            util.CommonUtils.throwIfFatal(e);
            emitter.onError(e);
        }
    }
}

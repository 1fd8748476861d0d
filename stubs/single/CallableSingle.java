// Stand-in for RxJava's SingleCreate under the name the Wi-Fi screen uses (single.CallableSingle):
// runs the ha.i_2 task with an emitter that delivers its one result.
package single;

import common.CredentialStore;
import ha.SingleObserver;

public class CallableSingle extends CredentialStore {

    public final ha.i_2 source;

    public CallableSingle(ha.i_2 source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        pa.a_2 emitter = new pa.a_2(observer);
        observer.onSubscribe(emitter);
        try {
            source.a(emitter);
        } catch (Throwable e) {
            xc.e_2.v(e);
            emitter.b(e);
        }
    }
}

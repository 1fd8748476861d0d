// Stand-in for RxJava's SingleCreate (shortened name pa.b_2): runs the ha.i_2 task with an emitter
// (as single.CallableSingle); y is subscribeOn, as lc.l_2 has it.
package pa;

import ha.SingleObserver;

public class b_2 extends lc.l_2 {

    public final ha.i_2 source;

    public b_2(ha.i_2 source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        new single.CallableSingle(source).subscribeActual(observer);
    }
}

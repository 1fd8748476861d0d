// Stand-in for RxJava's CompositeDisposable (shortened name ia.a_2): a thin subclass of
// disposables.DisposableSet; b is add, c is clear.
package ia;

import disposables.DisposableSet;
import la.Disposable;

public class a_2 extends DisposableSet {

    public a_2() {
        super(0);
    }

    public boolean b(Disposable d) {
        return add(d);
    }

    public void c() {
        clear();
    }
}

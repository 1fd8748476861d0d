// Stand-in for RxJava's SingleObserver (helper of the common.Single singles): receives the
// subscription, then one value or one error.
package ha;

import la.Disposable;

public interface SingleObserver {
    void onSubscribe(Disposable d);

    void onSuccess(Object value);

    void onError(Throwable error);
}

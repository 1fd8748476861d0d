// Stands in for concurrent-futures' CallbackToFutureAdapter.Completer under a shortened name: a
// thin wrapper of the real completer; a sets the value, b the failure.
package x;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class i_2 {
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public i_2(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    public boolean a(Object value) {
        return completer.set(value);
    }

    public boolean b(Throwable failure) {
        return completer.setException(failure);
    }
}

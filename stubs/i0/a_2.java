// Stand-in for HandlerCompat's API 28 helper (shortened name i0.a_2): an asynchronous Handler.
package i0;

import android.os.Handler;
import android.os.Looper;

public final class a_2 {

    private a_2() {
    }

    /** Handler.createAsync: messages skip the display's synchronization barriers. */
    public static Handler f(Looper looper) {
        return Handler.createAsync(looper);
    }
}

// Stand-in for library helpers under the name the Wi-Fi screen uses (util.CommonUtils):
// ViewBindings.findChildViewById and RxJava's Exceptions.throwIfFatal, as in xc.e_2.
package util;

import android.view.View;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static View findChildViewById(View rootView, int id) {
        return xc.e_2.c(rootView, id);
    }

    public static void throwIfFatal(Throwable t) {
        xc.e_2.v(t);
    }
}

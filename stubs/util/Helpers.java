// Stand-in for two library helpers under the name util.Helpers: ViewBindings.findChildViewById and
// RxJava's Exceptions.throwIfFatal (both are xc.e_2's).
package util;

import android.view.View;

public final class Helpers {

    private Helpers() {
    }

    public static View findChildViewById(View rootView, int id) {
        return xc.e_2.c(rootView, id);
    }

    public static void throwIfFatal(Throwable t) {
        xc.e_2.v(t);
    }
}

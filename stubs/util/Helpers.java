// Stand-in for ViewBindings.findChildViewById under the name util.Helpers (xc.e_2's).
package util;

import android.view.View;

public final class Helpers {

    private Helpers() {
    }

    public static View findChildViewById(View rootView, int id) {
        return xc.e_2.c(rootView, id);
    }
}

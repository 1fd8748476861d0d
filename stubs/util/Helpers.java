// Stand-in for ViewBindings.findChildViewById under the name util.Helpers (xc.LibraryHelpers's).
package util;

import android.view.View;

public final class Helpers {

    private Helpers() {
    }

    public static View findChildViewById(View rootView, int id) {
        return xc.LibraryHelpers.findChildViewById(rootView, id);
    }
}

// Stand-in for androidx.viewbinding.ViewBindings (app.views.ViewBindings, not served here):
// findChildViewById looks among the root's children, as xc.e_2.c does.
package app.views;

import android.view.View;

public final class ViewBindings {

    private ViewBindings() {
    }

    public static View findChildViewById(View rootView, int id) {
        return xc.e_2.c(rootView, id);
    }
}

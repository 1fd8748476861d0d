// Stand-in for androidx.viewbinding.ViewBindings (app.views.ViewBindings, not served here):
// findChildViewById looks among the root's children, as xc.LibraryHelpers.findChildViewById does.
package app.views;

import android.view.View;

public final class ViewBindings {

    private ViewBindings() {
    }

    public static View findChildViewById(View rootView, int id) {
        return xc.LibraryHelpers.findChildViewById(rootView, id);
    }
}

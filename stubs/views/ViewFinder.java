// Stand-in for androidx.viewbinding.ViewBindings under the name the Plans tab uses (views.ViewFinder):
// findChildView is findChildViewById, the same lookup as xc.LibraryHelpers.findChildViewById.
package views;

import android.view.View;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildView(View rootView, int id) {
        return xc.LibraryHelpers.findChildViewById(rootView, id);
    }
}

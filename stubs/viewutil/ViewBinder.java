// Stand-in for androidx.viewbinding.ViewBindings as the code names it (viewutil.ViewBinder):
// finds a child view by id, searching the direct children first, then each child's subtree.
package viewutil;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBinder {
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}

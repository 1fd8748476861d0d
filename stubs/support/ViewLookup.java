// Stand-in for androidx.viewbinding.ViewBindings as the firewall list names it
// (support.ViewLookup): finds a child view by id (same lookup as viewutil.ViewBinder).
package support;

import android.view.View;

import viewutil.ViewBinder;

public final class ViewLookup {
    public static View findChildViewById(View rootView, int id) {
        return ViewBinder.findChildViewById(rootView, id);
    }
}

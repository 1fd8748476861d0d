// Stand-in for two library helpers: ViewBindings.findChildViewById and WorkManager's
// generationalId.
package xc;

import android.view.View;
import android.view.ViewGroup;

public final class LibraryHelpers {

    private LibraryHelpers() {
    }

    /** findChildViewById: looks the id up among the children of rootView, not rootView itself. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int index = 0; index < count; index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** WorkManager's generationalId: a WorkSpec's id with its generation. */
    public static c3.WorkGenerationalId generationalId(c3.WorkSpec workSpec) {
        return new c3.WorkGenerationalId(workSpec.id, workSpec.generation);
    }
}

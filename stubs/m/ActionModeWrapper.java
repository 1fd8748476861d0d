// Stands in for appcompat's SupportActionModeWrapper: a thin subclass of the real wrapper that shows
// an appcompat action mode as a framework one, and keeps the mode it wraps.
package m;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

public class ActionModeWrapper extends SupportActionModeWrapper {
    public final androidx.appcompat.view.ActionMode mode;

    public ActionModeWrapper(Context context, androidx.appcompat.view.ActionMode mode) {
        super(context, mode);
        this.mode = mode;
    }
}

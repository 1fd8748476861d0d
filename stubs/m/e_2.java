// Stand-in for appcompat's SupportActionModeWrapper under its shortened name (m.e_2): a thin subclass
// of the real wrapper that shows an appcompat action mode as a framework one.
package m;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

public class e_2 extends SupportActionModeWrapper {
    public final androidx.appcompat.view.ActionMode mode;

    public e_2(Context context, androidx.appcompat.view.ActionMode mode) {
        super(context, mode);
        this.mode = mode;
    }
}

// Stands in for appcompat's AppCompatDelegateImpl, as far as its action-mode bar goes: the window,
// the action-mode bar view, its popup, the runnable that shows it, its running fade, the action mode
// and the sub-decor; updateBackInvokedCallbackState updates whether back closes the action mode.
package i;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class AppCompatDelegateImpl {
    public Window window;
    public View actionModeView;
    public Object actionModePopup;
    public Runnable showActionModePopup;
    public androidx.core.view.ViewPropertyAnimatorCompat fadeAnim;
    public Object actionMode;
    public ViewGroup subDecor;
    public boolean backClosesActionMode;

    public AppCompatDelegateImpl(Window window, ViewGroup subDecor) {
        this.window = window;
        this.subDecor = subDecor;
    }

    public void updateBackInvokedCallbackState() {
        backClosesActionMode = actionMode != null;
    }
}

/*
 * Handles the keyboard's action key for two screens, with id choosing how target is cast. For id
 * 0, target is a RedesActivity, and a search action clears the field's focus and hides the soft
 * keyboard through the insets controller for the running API level. For any other id, target is a
 * WifiFragment, and a done action calls login. Handled actions return true so the event is
 * consumed, while any other action id returns false and falls through to default handling.
 */
package app.redes.listeners;

import android.os.Build;
import android.view.KeyEvent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.minobex.simple.activities.red.RedesActivity;
import com.minobex.simple.ui.wifi.WifiFragment;

import app.data.KeyboardOrQuery;
import u0.InsetsControllerImpl20;
import u0.InsetsControllerImpl30;
import u0.InsetsControllerImpl35;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    /**
     * Its runtime type must match id (RedesActivity for 0, WifiFragment otherwise), or the cast
     * throws ClassCastException when the first matching key action arrives.
     */
    public final Object target;
    public final int id;

    public EditorActionListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (id) {
            case 0:
                RedesActivity activity = (RedesActivity) target;
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // Focus is dropped before the keyboard is hidden, so the search field does not
                // stay active with no keyboard shown.
                textView.clearFocus();
                Window window = activity.getWindow();
                KeyboardOrQuery objectHolder = new KeyboardOrQuery(textView);
                int sdkVersion = Build.VERSION.SDK_INT;
                // Pick the insets controller matching the running API level
                (sdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new InsetsControllerImpl35(window, objectHolder)
                        : sdkVersion >= Build.VERSION_CODES.R ? new InsetsControllerImpl30(window, objectHolder)
                        : new InsetsControllerImpl20(window, objectHolder)).hideIme();
                return true;
            default:
                WifiFragment fragment = (WifiFragment) target;
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                fragment.login();
                return true;
        }
    }
}

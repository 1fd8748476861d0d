package app.binding;

import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * Only the button is kept; the root view is accepted as a parameter but not stored.
 */
public final class ActionButtonBinding {
    public final Button button;

    /**
     * @param rootView The root view
     * @param actionButton The action button (Button)
     */
    public ActionButtonBinding(
            RelativeLayout rootView,
            Button actionButton) {
        this.button = actionButton;
    }
}

// Stand-in for Material's Snackbar under the name the Wi-Fi tab uses (snackbar.MessageBar): a thin
// wrapper of a real short Snackbar; anchor keeps it above a view (the bottom navigation).
package snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class MessageBar {

    public final Snackbar snackbar;
    /** The view the bar stays above, or null. */
    public AnchorListener anchor;

    public MessageBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static MessageBar make(View view, CharSequence text) {
        return new MessageBar(Snackbar.make(view, text, Snackbar.LENGTH_SHORT));
    }

    public void show() {
        snackbar.setAnchorView(anchor != null ? anchor.anchorView : null);
        snackbar.show();
    }
}

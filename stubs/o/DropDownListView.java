// Stands in for androidx.appcompat's DropDownListView: the list of a drop-down popup;
// resolveHoverRunnable is the pending hover-resolving runnable.
package o;

import android.content.Context;
import android.widget.ListView;

public class DropDownListView extends ListView {
    public Runnable resolveHoverRunnable;

    public DropDownListView(Context context) {
        super(context, null, android.R.attr.dropDownListViewStyle);
    }

    /** Public, as the popup refreshes the selector state from outside the list. */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}

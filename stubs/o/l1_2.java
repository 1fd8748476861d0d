// Stands in for androidx.appcompat's DropDownListView under a shortened name: the list of a
// drop-down popup; r is the pending hover-resolving runnable.
package o;

import android.content.Context;
import android.widget.ListView;

public class l1_2 extends ListView {
    public Runnable r;

    public l1_2(Context context) {
        super(context, null, android.R.attr.dropDownListViewStyle);
    }

    /** Public, as the popup refreshes the selector state from outside the list. */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}

// Stand-in for Material's DropdownMenuEndIconDelegate (shortened name e9.k_2): the arrow icon of an
// exposed dropdown menu. l is editTextHasFocus, m dropdownPopupDirty, p refreshes the icon state,
// s sets the icon checked (arrow up while the popup is shown).
package e9;

import android.view.View;

public class k_2 {
    public final View endIcon;
    public boolean l;
    public boolean m;
    public boolean checked;

    public k_2(View endIcon) {
        this.endIcon = endIcon;
    }

    /** refreshIconState. */
    public void p() {
        endIcon.setActivated(l);
        endIcon.refreshDrawableState();
    }

    /** setEndIconChecked. */
    public void s(boolean isChecked) {
        if (checked != isChecked) {
            checked = isChecked;
            endIcon.setRotation(isChecked ? 180f : 0f);
        }
    }
}

// Stands in for Material's DropdownMenuEndIconDelegate: the arrow icon of an exposed dropdown menu,
// pointing up while the popup is shown.
package e9;

import android.view.View;

public class DropdownMenuEndIconDelegate {
    public final View endIcon;
    public boolean editTextHasFocus;
    public boolean dropdownPopupDirty;
    public boolean checked;

    public DropdownMenuEndIconDelegate(View endIcon) {
        this.endIcon = endIcon;
    }

    /** refreshIconState. */
    public void refreshIconState() {
        endIcon.setActivated(editTextHasFocus);
        endIcon.refreshDrawableState();
    }

    /** setEndIconChecked. */
    public void setEndIconChecked(boolean isChecked) {
        if (checked != isChecked) {
            checked = isChecked;
            endIcon.setRotation(isChecked ? 180f : 0f);
        }
    }
}

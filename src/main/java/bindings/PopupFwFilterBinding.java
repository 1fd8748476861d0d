package bindings;

import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * View binding of popup_fw_filter, the firewall filter popup: the allowed-only, system and user
 * check boxes (allowedOption, second, third).
 */
public final class PopupFwFilterBinding {
    public final LinearLayout root;
    public final CheckBox allowedOption;
    public final CheckBox second;
    public final CheckBox third;
    public final CheckBox systemOption;
    public final CheckBox userOption;
    public final int kind;

    public PopupFwFilterBinding(LinearLayout root, CheckBox optAllowed, CheckBox optSystem, CheckBox optUser, int kind) {
        this.root = root;
        this.allowedOption = optAllowed;
        // second and third are the same boxes as systemOption and userOption, so checking one name
        // checks the other.
        this.second = optSystem;
        this.third = optUser;
        this.systemOption = optSystem;
        this.userOption = optUser;
        this.kind = kind;
    }
}

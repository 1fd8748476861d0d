package bindings;

import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * View binding of popup_fw_filter, the firewall filter popup: the allowed-only, system and user
 * check boxes (first, second, third).
 */
public final class AuthParams {
    public final LinearLayout root;
    public final CheckBox first;
    public final CheckBox second;
    public final CheckBox third;
    public final CheckBox systemOption;
    public final CheckBox userOption;
    public final int kind;

    public AuthParams(LinearLayout root, CheckBox optAllowed, CheckBox optSystem, CheckBox optUser, int kind) {
        this.root = root;
        this.first = optAllowed;
        this.second = optSystem;
        this.third = optUser;
        this.systemOption = optSystem;
        this.userOption = optUser;
        this.kind = kind;
    }
}

/*
 * Holds the Wi-Fi screen's views. The constructor first hands thirteen of them, root included, to
 * WifiBinding in the order that constructor takes. It then stores eighteen views under their id
 * names here. Six of them are not part of the super call and go only to this class's fields: the
 * floating timer, login, logout-time and saved-accounts buttons, and both text input layouts.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.WifiBinding;

/**
 * View binding of fragment_wifi: the views by id, and by role through WifiBinding.
 */
public final class FragmentWifiBinding extends WifiBinding {

    public final ImageButton btnFloatingTimer;
    public final MaterialButton btnLogin;
    public final MaterialButton btnLogout;
    public final MaterialButton btnLogoutTime;
    public final MaterialButton btnRefresh;
    public final MaterialButton btnSavedAccounts;
    public final MaterialCardView cardError;
    public final MaterialCheckBox checkboxRemember;
    public final TextInputEditText etPassword;
    public final TextInputEditText etUsername;
    public final NestedScrollView panelLogin;
    public final NestedScrollView panelSession;
    public final TextView textSaldo;
    public final TextInputLayout tilPassword;
    public final TextInputLayout tilUsername;
    public final TextView tvAvailableTime;
    public final TextView tvElapsedTime;
    public final TextView tvErrorMessage;

    /**
     * After root the parameters run alphabetically by id, and many share MaterialButton or
     * TextView, so a swapped argument compiles and binds the wrong view.
     */
    public FragmentWifiBinding(LinearLayout root, ImageButton btnFloatingTimer, MaterialButton btnLogin,
                               MaterialButton btnLogout, MaterialButton btnLogoutTime, MaterialButton btnRefresh,
                               MaterialButton btnSavedAccounts, MaterialCardView cardError,
                               MaterialCheckBox checkboxRemember, TextInputEditText etPassword,
                               TextInputEditText etUsername, NestedScrollView panelLogin,
                               NestedScrollView panelSession, TextView textSaldo, TextInputLayout tilPassword,
                               TextInputLayout tilUsername, TextView tvAvailableTime, TextView tvElapsedTime,
                               TextView tvErrorMessage) {
        // Java requires this call before any field is set. Its order differs from this
        // constructor's: panelLogin and panelSession come right after root here, while they are
        // the twelfth and thirteenth parameters above.
        super(root, panelLogin, panelSession, cardError, tvErrorMessage, textSaldo, tvAvailableTime,
                tvElapsedTime, btnRefresh, btnLogout, etUsername, etPassword, checkboxRemember);
        // The twelve views also passed to super are stored again here under their id names, so
        // each is reachable both ways; root is not stored in this class.
        this.btnFloatingTimer = btnFloatingTimer;
        this.btnLogin = btnLogin;
        this.btnLogout = btnLogout;
        this.btnLogoutTime = btnLogoutTime;
        this.btnRefresh = btnRefresh;
        this.btnSavedAccounts = btnSavedAccounts;
        this.cardError = cardError;
        this.checkboxRemember = checkboxRemember;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.panelLogin = panelLogin;
        this.panelSession = panelSession;
        this.textSaldo = textSaldo;
        this.tilPassword = tilPassword;
        this.tilUsername = tilUsername;
        this.tvAvailableTime = tvAvailableTime;
        this.tvElapsedTime = tvElapsedTime;
        this.tvErrorMessage = tvErrorMessage;
    }
}

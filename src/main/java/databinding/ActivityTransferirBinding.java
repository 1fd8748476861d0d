/*
 * Holds the views of activity_transferir so the transfer screen reaches them as fields. The
 * constructor stores each argument under its id name, then stores seventeen of them again under
 * role names. Both fields of such a pair are the same object, so a change made through one is seen
 * through the other. The other eight, such as back, history, savePassword and toolbar, have only
 * their id name. Every field is final and set once here.
 */
package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of activity_transferir. The listeners reach some views under a second name (the
 * number field is also phoneInput, the PIN field pinInput, ...); both names hold the same view.
 */
public final class ActivityTransferirBinding {
    /**
     * rootView is stored as given and has no role name; nothing in this class inflates or attaches
     * it.
     */
    public final LinearLayout rootView;
    public final Button back;
    public final MaterialButton btnResetPassword;
    public final MaterialButton btnTransfer;
    public final MaterialCardView contentResumen;
    public final TextInputEditText etMonto;
    public final TextInputEditText etNewPassword;
    public final TextInputEditText etNumber;
    public final TextInputEditText etPassword;
    public final Button history;
    public final ImageView iconResetPass;
    public final TextView messageCargo;
    public final MaterialCardView resetPassword;
    public final TextView saldo;
    public final CheckBox savePassword;
    public final Space space;
    public final TextView textMonto;
    public final TextView textSaldoRestante;
    public final TextInputLayout tilMobil;
    public final TextInputLayout tilMonto;
    public final TextInputLayout tilNewPassword;
    public final TextInputLayout tilPassword;
    public final TextView tipResetPassMessage;
    public final MaterialCardView tipResetPassword;
    public final MaterialToolbar toolbar;

    // The same views under the names the listeners use.
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final TextInputEditText pinInput;
    public final TextInputEditText passwordInput;
    public final TextInputLayout pinLayout;
    public final TextInputEditText amountInput;
    public final TextInputLayout amountLayout;
    public final TextInputEditText newPinInput;
    public final TextInputLayout newPinLayout;
    public final TextInputLayout newPinContainer;
    public final TextView balanceText;
    public final TextView pinInfoText;
    public final MaterialCardView pinInfoCard;
    public final MaterialButton changePinButton;
    public final MaterialButton transferButton;
    public final MaterialButton sendButton;
    public final ImageView resetToggleIcon;
    public final MaterialCardView summaryCard;
    public final TextView summaryAmount;
    public final TextView summaryBalance;

    /**
     * The parameters follow the field order and many share a type, so swapping two
     * TextInputEditText or MaterialCardView arguments still compiles and silently binds a view to
     * the wrong names.
     */
    public ActivityTransferirBinding(LinearLayout rootView, Button back, MaterialButton btnResetPassword,
            MaterialButton btnTransfer, MaterialCardView contentResumen, TextInputEditText etMonto,
            TextInputEditText etNewPassword, TextInputEditText etNumber, TextInputEditText etPassword,
            Button history, ImageView iconResetPass, TextView messageCargo, MaterialCardView resetPassword,
            TextView saldo, CheckBox savePassword, Space space, TextView textMonto, TextView textSaldoRestante,
            TextInputLayout tilMobil, TextInputLayout tilMonto, TextInputLayout tilNewPassword,
            TextInputLayout tilPassword, TextView tipResetPassMessage, MaterialCardView tipResetPassword,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.btnResetPassword = btnResetPassword;
        this.btnTransfer = btnTransfer;
        this.contentResumen = contentResumen;
        this.etMonto = etMonto;
        this.etNewPassword = etNewPassword;
        this.etNumber = etNumber;
        this.etPassword = etPassword;
        this.history = history;
        this.iconResetPass = iconResetPass;
        this.messageCargo = messageCargo;
        this.resetPassword = resetPassword;
        this.saldo = saldo;
        this.savePassword = savePassword;
        this.space = space;
        this.textMonto = textMonto;
        this.textSaldoRestante = textSaldoRestante;
        this.tilMobil = tilMobil;
        this.tilMonto = tilMonto;
        this.tilNewPassword = tilNewPassword;
        this.tilPassword = tilPassword;
        this.tipResetPassMessage = tipResetPassMessage;
        this.tipResetPassword = tipResetPassword;
        this.toolbar = toolbar;

        // Role names copy the references, not the views: phoneInput and etNumber are one EditText,
        // so text set through either is read back through both.
        this.phoneInput = etNumber;
        this.phoneLayout = tilMobil;
        // pinInput and passwordInput both name etPassword, so code reading the PIN and code
        // reading the password see the same text.
        this.pinInput = etPassword;
        this.passwordInput = etPassword;
        this.pinLayout = tilPassword;
        this.amountInput = etMonto;
        this.amountLayout = tilMonto;
        this.newPinInput = etNewPassword;
        this.newPinLayout = tilNewPassword;
        // newPinLayout and newPinContainer are both tilNewPassword; hiding or showing one does the
        // same to the other, since they are one view.
        this.newPinContainer = tilNewPassword;
        // balanceText is saldo, pinInfoText is tipResetPassMessage and pinInfoCard is
        // tipResetPassword; the other TextView messageCargo and the card resetPassword keep only
        // their id names.
        this.balanceText = saldo;
        this.pinInfoText = tipResetPassMessage;
        this.pinInfoCard = tipResetPassword;
        this.changePinButton = btnResetPassword;
        this.transferButton = btnTransfer;
        // transferButton and sendButton are both btnTransfer, so a click listener set through one
        // replaces a listener set through the other.
        this.sendButton = btnTransfer;
        this.resetToggleIcon = iconResetPass;
        this.summaryCard = contentResumen;
        this.summaryAmount = textMonto;
        this.summaryBalance = textSaldoRestante;
    }
}

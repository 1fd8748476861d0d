/*
 * Groups the Wi-Fi screen's views under the role names its observers use. The constructor only
 * stores each of its thirteen arguments: it performs no lookup or check, so whoever builds the
 * binding decides which view fills each role. All fields are final, so switching to another layout
 * means building a new binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the Wi-Fi screen (fragment_wifi) under the role names its observers use.
 */
public class WifiBinding {

    public final LinearLayout root;
    /** Login form and session panel. */
    public final View loginPanel;
    /**
     * Shown in place of loginPanel once a session is active; callers switch their visibility.
     */
    public final View sessionPanel;
    /** Error card and its text. */
    public final View infoPanel;
    /**
     * Text of the error card held by infoPanel.
     */
    public final TextView infoText;
    /**
     * Balance of the logged-in account.
     */
    public final TextView balanceText;
    /**
     * Time left on the account, as opposed to the elapsed time in timerText.
     */
    public final TextView availableTimeText;
    /** Elapsed session time. */
    public final TextView timerText;
    /** Refresh and logout buttons of the session panel. */
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    /**
     * Login form fields; their text is what gets sent and, when rememberCheck is on, saved.
     */
    public final TextInputEditText usernameInput;
    public final TextInputEditText passwordInput;
    /**
     * Whether the entered account should be kept for later logins.
     */
    public final MaterialCheckBox rememberCheck;

    public WifiBinding(LinearLayout root, View loginPanel, View sessionPanel, View infoPanel, TextView infoText,
                       TextView balanceText, TextView availableTimeText, TextView timerText,
                       MaterialButton primaryButton, MaterialButton secondaryButton,
                       TextInputEditText usernameInput, TextInputEditText passwordInput,
                       MaterialCheckBox rememberCheck) {
        this.root = root;
        this.loginPanel = loginPanel;
        this.sessionPanel = sessionPanel;
        this.infoPanel = infoPanel;
        this.infoText = infoText;
        this.balanceText = balanceText;
        this.availableTimeText = availableTimeText;
        this.timerText = timerText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.rememberCheck = rememberCheck;
    }
}

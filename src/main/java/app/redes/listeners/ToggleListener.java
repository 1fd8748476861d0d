/*
 * Handles checked changes for four uses. Id 0 only runs a shared task, as the filter popup's
 * allowed-only box does. Id 1 saves the banner_promo preference, and id 2 forwards the change to
 * the Chip's own listener read through ChipFields. Any other id stores or clears the transfer
 * password. When that switch turns on with a password typed, its UTF-8 bytes are encrypted with
 * the SqlUtils master key, Base64-encoded and saved in secure_prefs. With the field empty,
 * secure_prefs is cleared instead. Turning the switch off changes nothing here.
 */
package app.redes.listeners;

import app.account2.SqlUtils;
import app.coroutines.DispatchTask;

import android.content.Context;
import android.util.Base64;
import android.widget.CompoundButton;

import com.minobex.simple.activities.settings.ui.UiActivity;
import com.minobex.simple.activities.transferir.TransferActivity;
import com.google.android.material.chip.Chip;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import w1.DefaultPreferencesName;

/**
 * Checked-change listener whose id decides how target is cast: 0 task, 1 UiActivity, 2 Chip, other
 * TransferActivity.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final Object target;
    public final int id;

    public ToggleListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (id) {
            case 0:
                ((DispatchTask) target).run();
                break;

            case 1:
                UiActivity uiActivity = (UiActivity) target;
                // apply writes in the background, so the value may not be on disk yet when this
                // returns.
                uiActivity.getSharedPreferences(DefaultPreferencesName.of(uiActivity), Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("banner_promo", isChecked)
                        .apply();
                break;

            case 2:
                Chip chip = (Chip) target;
                CompoundButton.OnCheckedChangeListener listener = material.ChipFields.onCheckedChangeListener(chip);
                // With no listener set on the chip, the change is dropped.
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                break;

            default:
                TransferActivity activity = (TransferActivity) target;
                // Unchecking keeps any stored password.
                if (isChecked) {
                    String passwordUsuario = activity.binding.passwordInput.getText().toString();
                    if (!passwordUsuario.isEmpty()) {
                        try {
                            byte[] passwordBytes = passwordUsuario.getBytes(StandardCharsets.UTF_8);
                            // The associated data is empty, so decrypting must also pass an empty
                            // array.
                            byte[] associatedData = new byte[0];
                            byte[] encryptedPassword = SqlUtils.getMasterKey(activity).encrypt(passwordBytes, associatedData);
                            // Base64.DEFAULT inserts line breaks, so decoding should use a mode
                            // that accepts them.
                            String passBase64 = Base64.encodeToString(encryptedPassword, Base64.DEFAULT);
                            activity.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE)
                                    .edit()
                                    .putString("user_password", passBase64)
                                    .apply();

                        } catch (GeneralSecurityException | IOException e) {
                            // Nothing is stored, so the switch is turned back off.
                            e.printStackTrace();
                            compoundButton.setChecked(false);
                        }
                    } else {
                        try {
                            // clear removes every key in secure_prefs, not only user_password.
                            activity.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE)
                                    .edit()
                                    .clear()
                                    .apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }
}

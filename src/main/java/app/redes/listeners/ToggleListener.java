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

import w1.v_2;

/**
 * Checked-change listener whose id decides how obj is cast: 0 task, 1 UiActivity, 2 Chip, other
 * TransferActivity.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final Object obj;
    public final int id;

    public ToggleListener(int id, Object obj) {
        this.id = id;
        this.obj = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (id) {
            case 0:
                ((DispatchTask) obj).run();
                break;

            case 1:
                UiActivity uiActivity = (UiActivity) obj;
                uiActivity.getSharedPreferences(v_2.a(uiActivity), Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("banner_promo", z)
                        .apply();
                break;

            case 2:
                Chip chip = (Chip) obj;
                // Forwards to the chip's own listener only when one is set.
                CompoundButton.OnCheckedChangeListener listener = material.ChipFields.o(chip);
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, z);
                }
                break;

            default:
                TransferActivity activity = (TransferActivity) obj;
                // Only acting when checked; unchecking leaves stored data as is.
                if (z) {
                    String passwordUsuario = activity.binding.passwordInput.getText().toString();
                    if (!passwordUsuario.isEmpty()) {
                        try {
                            byte[] contrasena_byte = passwordUsuario.getBytes(StandardCharsets.UTF_8);
                            // Empty associated data, so decryption must also pass empty AAD.
                            byte[] AAD_sin = new byte[0];
                            // The password is encrypted with the master key and stored as Base64,
                            // never as plain text.
                            byte[] passwordNube = SqlUtils.getMasterKey(activity).a(contrasena_byte, AAD_sin);
                            String passBase64 = Base64.encodeToString(passwordNube, Base64.DEFAULT);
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
                        // An empty password clears the whole secure_prefs file, not just the
                        // password key.
                        try {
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

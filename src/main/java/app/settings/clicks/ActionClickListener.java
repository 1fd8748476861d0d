/*
 * A single click listener serves many screens: kind picks the action and target is cast to the
 * type that action needs, so a mismatched pair throws ClassCastException on click. Kinds 0, 1, 2,
 * 6, 7 and 9 open another screen and finish the current Activity. Kinds 3 and 5 edit a text field
 * held by the target, while 4 and 8 delegate to it. Every unlisted kind completes first access.
 */
package app.settings.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.minobex.simple.FirstAccessActivity;
import com.minobex.simple.MainActivity;
import com.minobex.simple.activities.settings.SettingsActivity;
import com.minobex.simple.activities.settings.general.GeneralActivity;
import com.minobex.simple.activities.settings.notifications.NotificationsActivity;
import com.minobex.simple.activities.settings.seguridad.SecurityActivity;
import com.minobex.simple.activities.settings.ui.UiActivity;
import com.minobex.simple.activities.transferir.HistoryTransferActivity;
import com.minobex.simple.activities.transferir.TransferActivity;

import textinput.EditTextHolder;
import textinput.ListRefresher;
import textinput.PasswordFieldHolder;

import actions.ClickAction;

import prefs.PrefsNames;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;


    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                settingsActivity.startActivity(new Intent(settingsActivity, MainActivity.class));
                // Finishing after startActivity removes this screen from the back stack, so Back
                // from the new screen doesn't return here.
                settingsActivity.finish();
                return;
            case 1:
                GeneralActivity generalActivity = (GeneralActivity) target;
                generalActivity.startActivity(new Intent(generalActivity, SettingsActivity.class));
                generalActivity.finish();
                return;
            case 2:
                NotificationsActivity notificationsActivity = (NotificationsActivity) target;
                notificationsActivity.startActivity(new Intent(notificationsActivity, SettingsActivity.class));
                notificationsActivity.finish();
                return;
            case 3:
                final EditTextHolder editHolder = (EditTextHolder) target;
                EditText editText = null;
                // Does nothing while the holder has no EditText.
                if ((editText = editHolder.editText) != null) {
                    Editable editable = editText.getText();

                    // Focus moves to the field only if the clicked view had it, so the clear
                    // control hands focus back to the emptied text. Listeners are notified only
                    // after clearing.
                    if (view.hasFocus())
                        editHolder.editText.requestFocus();

                    if (editable != null)
                        editable.clear();

                    editHolder.notifyChanged();
                }
                return;
            case 4:
                ((ListRefresher) target).refresh();
                return;
            case 5:
                final PasswordFieldHolder passwordHolder = (PasswordFieldHolder) target;
                TextView passwordView = passwordHolder.passwordView;
                if (passwordView != null) {
                    // The cursor is read before the swap because changing the transformation
                    // method can move it. A value of -1 means no selection, which the check below
                    // skips.
                    int indexEnd = passwordView.getSelectionEnd();
                    // A PasswordTransformationMethod means the text is masked, so removing it
                    // reveals the text; any other method, or none, gets the mask applied.
                    if (passwordHolder.passwordView != null && passwordHolder.passwordView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordHolder.passwordView.setTransformationMethod(null);
                    } else {
                        passwordHolder.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // restaurar cursor
                    if (indexEnd >= 0) passwordHolder.passwordView.setSelection(indexEnd);
                    // Notifies the holder after both the visibility and the cursor are settled.
                    passwordHolder.notifyChanged();
                }
                return;
            case 6:
                SecurityActivity securityActivity = (SecurityActivity) target;
                securityActivity.startActivity(new Intent(securityActivity, SettingsActivity.class));
                securityActivity.finish();
                return;
            case 7:
                UiActivity uiActivity = (UiActivity) target;
                uiActivity.startActivity(new Intent(uiActivity, SettingsActivity.class));
                uiActivity.finish();
                return;
            case 8:
                ((ClickAction) target).run();
                return;
            case 9:
                HistoryTransferActivity historyTransferActivity = (HistoryTransferActivity) target;
                historyTransferActivity.startActivity(new Intent(historyTransferActivity, TransferActivity.class));
                historyTransferActivity.finish();
                return;
            default:
                // Aseguramos de hacer el cast al activity correcto
                FirstAccessActivity firstAccessActivity = (FirstAccessActivity) target;

                // Ir al main
                firstAccessActivity.startActivity(new Intent(firstAccessActivity, MainActivity.class));

                // Marcar primer acceso completado
                SharedPreferences prefs =
                        firstAccessActivity.getSharedPreferences(PrefsNames.fileName(firstAccessActivity), Context.MODE_PRIVATE);

                // apply() writes asynchronously, after MainActivity has been launched; this
                // Activity is not finished here.
                prefs.edit().putBoolean("first", false).apply();

                return;
        }
    }
}

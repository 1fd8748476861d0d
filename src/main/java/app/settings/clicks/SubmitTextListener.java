/*
 * Copies a TextView's text through the settings host when clicked, then dismisses the given
 * dialog; both kinds run the same steps.
 */
package app.settings.clicks;

import android.view.View;
import android.widget.TextView;

import com.minobex.simple.activities.settings.SettingsActivity;

import compat.AlertDialog;

public final class SubmitTextListener implements View.OnClickListener {

    public final int kind;
    public final SettingsActivity.SettingsHost owner;
    public final TextView input;
    public final AlertDialog dialog;


    public SubmitTextListener(SettingsActivity.SettingsHost owner, TextView input,
                              AlertDialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The text is read at click time, not when the listener is built, so the current
                // contents are what gets copied.
                String text = input.getText().toString();

                owner.copyToClipboard(text);
                // Dismissal comes after submission so the dialog stays open if copyToClipboard throws.
                dialog.dismiss();

                return;
            default:
                String text2 = input.getText().toString();

                owner.copyToClipboard(text2);
                dialog.dismiss();
                return;

        }
    }
}

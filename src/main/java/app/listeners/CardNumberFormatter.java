/*
 * Watches the recharge code field and, after each edit, shows or hides the activity's warning card
 * by length and regroups the digits into blocks of four. The formatting flag blocks re-entry,
 * because the deletes and inserts below fire afterTextChanged again on the same Editable.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.minobex.simple.activities.recarga.RecargaActivity;

public final class CardNumberFormatter implements TextWatcher {
    public final RecargaActivity activity;
    public boolean formatting;

    public CardNumberFormatter(RecargaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        String typed = text.toString();
        int length = typed.length();
        RecargaActivity recargaActivity = this.activity;
        // 19 is 16 digits plus the three spaces that formatting adds, so only a full formatted
        // code hides the warning.
        if (length < 19) {
            recargaActivity.binding.warningCard.setVisibility(View.VISIBLE);
            ((TextView) recargaActivity.binding.warningText).setText("Faltan dígitos del código de recarga");
        } else {
            recargaActivity.binding.warningCard.setVisibility(View.GONE);
        }
        // An empty field also hides the warning, even though its length is under 19.
        if (typed.isEmpty()) {
            recargaActivity.binding.warningCard.setVisibility(View.GONE);
        }
        // Nested calls from the edits below stop here, and input with more than 16 digits is left
        // as typed.
        if (this.formatting || text.toString().replaceAll("\\s", "").length() > 16) {
            return;
        }
        this.formatting = true;
        // Spaces are deleted from back to front so that each deletion leaves the indexes still to
        // be checked unchanged.
        for (int i = text.length() - 1; i >= 0; i--) {
            if (text.toString().charAt(i) == ' ') {
                text.delete(i, i + 1);
            }
        }
        // Each insert lengthens the text, so a stride of 5 puts spaces at 4, 9 and 14: 12345678
        // becomes 1234 5678.
        for (int i = 4; i < text.length(); i += 5) {
            text.insert(i, " ");
        }
        this.formatting = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}

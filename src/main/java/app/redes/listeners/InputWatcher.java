/*
 * Turns text edits into screen updates, with id choosing the screen. For id 0, afterTextChanged
 * normalizes the search text (accents removed, lowercase, trimmed) and has the RedesActivity view
 * model refilter only when that result differs from its stored query. For id 1, it parses the
 * transfer amount, checks it against TransferActivity's static balance plus a fixed 5.00 charge,
 * and either hides the summary or fills it in and reveals it with a transition. For any other id,
 * target must be a Runnable, and it runs on every onTextChanged.
 */
package app.redes.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.transition.TransitionManager;

import com.minobex.simple.activities.red.RedesActivity;
import com.minobex.simple.activities.transferir.TransferActivity;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

import q2.Fade;
import q2.Slide;
import q2.TransitionSet;

public final class InputWatcher implements TextWatcher {

    public final Object target;
    public final int id;

    public InputWatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    private void onBeforeChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onEdited(Editable editable) {
    }

    private void onTextChangedAt(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextDelta(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextEvent(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextUpdate(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Double montoEscrito;
        switch (id) {
            case 0:
                RedesActivity redesActivity = (RedesActivity) target;
                // The clear button shows only when there is text.
                redesActivity.binding.clearSearchButton.setVisibility(editable.length() <= 0 ? View.GONE : View.VISIBLE);
                AppListViewModel viewModel = redesActivity.viewModel;
                String query = editable.toString();
                // Decompose accented characters so the pattern can strip the marks
                String normalize = Normalizer.normalize(query != null ? query : "", Normalizer.Form.NFD);
                Pattern pattern = AppListViewModel.DIACRITIC_PATTERN;
                // Once the marks are stripped, " Café " becomes "cafe", so accented and plain
                // spellings match the same apps.
                String cleanQuery = pattern.matcher(normalize)
                        .replaceAll("")
                        .toLowerCase(Locale.ROOT)
                        .trim();
                // Edits that only change case, accents or outer spaces (for example "Cafe" to
                // "cafe ") give the same query and skip refiltering.
                if (!cleanQuery.equals(viewModel.query)) {
                    viewModel.query = cleanQuery;
                    viewModel.applyFilters();
                    break;
                }
                break;
            case 1:
                TransferActivity transferActivity = (TransferActivity) target;
                String amountText = editable.toString().trim();

                // Emptying the amount field, or typing only spaces, hides the summary without a
                // balance check.
                if (amountText.isEmpty()) {
                    TransferActivity.hideSummary(transferActivity);

                } else {
                    montoEscrito = null;
                    try {
                        // The comma is swapped so that "12,5" parses as 12.5. Text that still
                        // fails leaves montoEscrito null, and the edit is ignored with the summary
                        // left as it was.
                        montoEscrito = Double.parseDouble(amountText.replace(",", "."));
                    } catch (NumberFormatException e) {
                    }
                    if (montoEscrito != null) {
                        double saldoActual = TransferActivity.balance;
                        // A positive balance under 25, or one that cannot cover the amount and the
                        // 5.00 charge, clears the input and warns; zero (balance not known) skips
                        // this check.
                        if (saldoActual > 0 && (saldoActual < 25 || montoEscrito + 5.00 > saldoActual)) {

                            // The field is emptied, so the rejected amount cannot stay in it.
                            transferActivity.binding.amountInput.setText("");

                            Toast.makeText(transferActivity, "¡Saldo insuficiente!", Toast.LENGTH_LONG).show();
                            TransferActivity.hideSummary(transferActivity);
                            break;

                        } else {

                            // Balance left after the amount and the 5.00 charge: a balance of 100
                            // with an amount of 40 leaves 55.00. An amount of 95 leaves 0.00, and
                            // 96 was already rejected above. With a balance of 0 the check was
                            // skipped, so 40 shows -45.00.
                            double feeMonto = saldoActual - montoEscrito - 5.00;
                            // The summary and button show the text as typed, so "12,5" keeps its
                            // comma even though 12.5 was used in the maths.
                            transferActivity.binding.summaryAmount.setText(amountText);

                            transferActivity.binding.sendButton.setText("Enviar " + amountText + " CUP");

                            transferActivity.binding.summaryBalance.setText(String.format(Locale.getDefault(), "%.2f", feeMonto) + " CUP");

                            // Only the first reveal is animated, so later keystrokes update the
                            // text without replaying the transition.
                            if (transferActivity.binding.summaryCard.getVisibility() != View.VISIBLE) {
                                TransitionSet transition = new TransitionSet();
                                transition.K(new Fade(Fade.IN));
                                transition.K(new Slide(Gravity.BOTTOM));
                                // Fade and slide from the bottom over 300 ms.
                                transition.L(300L);
                                transition.M(new DecelerateInterpolator());

                                // The delayed transition must begin before the visibility change
                                // so that this change is the one animated.
                                TransitionManager.beginDelayedTransition((ViewGroup) transferActivity.binding.summaryCard.getParent(), transition);
                                transferActivity.binding.summaryCard.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    } else {
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (id) {
            case 0:
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (id) {
            case 0:
            case 1:
                break;
            default:
                ((Runnable) target).run();
                break;
        }
    }
}

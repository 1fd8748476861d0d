/*
 * One click listener serves the PlanesFragment buttons, and action picks the behavior. Action 0
 * shows a help dialog, and action 1 sends a USSD code built from the toggle group. Actions 2 to 5
 * send a stored spinner choice, and any other value handles the bundle spinner. USSD codes go to
 * fragment.showUssdResult, while stored choices, which PlanesConsumer fills, go to
 * fragment.sendSelectedItem.
 */
package ui.planes.listeners;

import app.sim.UssdRequest;

import android.view.View;
import android.widget.Toast;

import com.minobex.simple.R;
import com.minobex.simple.ui.planes.PlanesFragment;
import com.google.android.material.button.MaterialButtonToggleGroup;

import i.AlertParams;
import i.BaseActivity;

import n8.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class PlanesClickListener implements View.OnClickListener {
    public final int action;
    public final PlanesFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BaseActivity activity = this.fragment.requireBaseActivity();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                AlertParams alertParams = (AlertParams) builder.params;
                alertParams.title = "Ayuda";
                alertParams.message = "Para ejecutar cualquier acci\u00f3n debe primero entrar a la lista de operaciones que aparecen a la derecha, seleccione la que desea ejecutar y luego presione el bot\u00f3n que est\u00e1 a la izquierda.";
                builder.applyParamsAndShow();
                return;
            case 1:
                int checkedButtonId = ((MaterialButtonToggleGroup) fragment.binding.checkBoxView).getCheckedButtonId();
                // Disable maps to "2#" and enabled to "1#"; with neither checked nothing is sent.
                String option = checkedButtonId != R.id.disable ? (checkedButtonId != R.id.enabled ? null : "1#") : "2#";
                if (option == null) {
                    Toast.makeText(fragment.requireContext(), "Selección inválida", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: with disable checked the code becomes *133*1*1*2#, and with enabled it
                // becomes *133*1*1*1#.
                String ussdCode = "*133*1*1*" + option;
                // The single request is wrapped in an unmodifiable list and then copied into a new
                // LinkedList, so showUssdResult receives a mutable list of its own.
                List rateRequests = Collections.unmodifiableList(new ArrayList(Collections.singletonList(new UssdRequest(14, ussdCode))));
                fragment.showUssdResult(new LinkedList(rateRequests));
                return;
            case 2:
                // Actions 2 to 5 differ only in which field is sent, and the field is passed as it
                // stands, including null when no choice has been stored yet.
                fragment.sendSelectedItem(fragment.selectedAmigo);
                return;
            case 3:
                fragment.sendSelectedItem(fragment.selectedSms);
                return;
            case 4:
                fragment.sendSelectedItem(fragment.selectedMinutes);
                return;
            case 5:
                fragment.sendSelectedItem(fragment.selectedPlan);
                return;
            default:
                // When no bundle entry has been chosen, the default action does nothing and shows
                // no error.
                PlanesOption planesOption = fragment.selectedBundle;
                if (planesOption != null) {
                    // Only Añadir and Eliminar need a phone number; any other bundle entry is sent
                    // directly, like actions 2 to 5.
                    if (!planesOption.title.equals("A\u00f1adir") && !fragment.selectedBundle.title.equals("Eliminar")) {
                        fragment.sendSelectedItem(fragment.selectedBundle);
                        return;
                    }
                    // A null editable counts as empty, and trim makes whitespace-only input empty
                    // too, so both reach the error below.
                    String number = fragment.binding.inputEdit.getText() != null ? fragment.binding.inputEdit.getText().toString().trim() : "";
                    if (number.isEmpty()) {
                        fragment.binding.inputLayout.setError("Ingresa un número");
                        return;
                    }
                    // Clearing the error removes a message left by an earlier empty attempt.
                    fragment.binding.inputLayout.setError(null);
                    // Example: Añadir with number 123 gives *133*4*2*1*123#, and Eliminar with the
                    // same number gives *133*4*2*2*123#.
                    String bundleCode = "*133*4*" + (fragment.selectedBundle.title.equals("Añadir") ? "2*1*" : "2*2*") + number + "#";
                    List<UssdRequest> bundleRequests = Collections.unmodifiableList(new ArrayList(Collections.singletonList(new UssdRequest(13, bundleCode))));
                    fragment.showUssdResult(new LinkedList<UssdRequest>(bundleRequests));
                    return;
                }
                return;
        }
    }

    public PlanesClickListener(PlanesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}

/*
 * Handles taps on the mobile-service screen, with kind choosing the action: 0 opens
 * LoginTiendaActivity and finishes this activity, 1 opens the number dropdown, and any other value
 * runs a line query. The query path reuses the activity's selectedService only while its number
 * matches the typed text, and otherwise normalizes the text through PhoneNumbers. It then calls
 * the view model's query directly, or first asks for confirmation when the SMS box is ticked.
 */
package app.mobile.service;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.minobex.simple.activities.tienda.login.LoginTiendaActivity;
import com.minobex.simple.activities.tienda.moviles.ServMovilesActivity;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiException;
import model.MobileService;
import phone.PhoneNumbers;

/**
 * Listener de los botones de la pantalla de servicios móviles: según {@code kind} vuelve al
 * inicio de sesión de la tienda, despliega la lista de números o consulta el estado de la línea.
 */
public final class ServiceButtonListener implements View.OnClickListener {

    public final ServMovilesActivity activity;
    public final int                 kind;

    public ServiceButtonListener(ServMovilesActivity act, int kind) {
        this.kind     = kind;
        this.activity = act;
    }

    @Override
    public final void onClick(View v) {
        ServMovilesActivity act = this.activity;
        switch(kind) {
            // finish() takes this screen off the back stack, so Back from the login does not
            // return here.
            case 0: {
                Intent intent = new Intent(act, LoginTiendaActivity.class);
                act.startActivity(intent);
                act.finish();
                break;
            }
            case 1: {
                // With no adapter there is nothing to list, so the tap does nothing.
                if (((MaterialAutoCompleteTextView) act.binding.numberInput).getAdapter() != null)
                    ((MaterialAutoCompleteTextView) act.binding.numberInput).showDropDown();
                break;
            }
            default: {
                // Taps are ignored while a request is loading; comparing with Boolean.TRUE treats
                // a null loading value as not loading.
                if(java.lang.Boolean.TRUE.equals(act.viewModel.loading.getValue())) break;
                ((TextInputLayout) act.binding.numberLayout).setError(null);
                MaterialAutoCompleteTextView numberField = (MaterialAutoCompleteTextView) act.binding.numberInput;
                String number = (numberField.getText() == null) ? "" : numberField.getText().toString();
                number = number.trim();
                if (number.isEmpty()) {
                    // An empty field calls loadServices() when no adapter is set yet, and shows an
                    // error on the field once one is.
                    if(((MaterialAutoCompleteTextView)act.binding.numberInput).getAdapter() == null) act.viewModel.loadServices();
                    else ((TextInputLayout) act.binding.numberLayout).setError("Elige un número");
                    break;
                }
                // If the user edits the field after picking from the list so the numbers no longer
                // match, service becomes null and the typed text is normalized instead.
                MobileService service =
                        (act.selectedService != null && PhoneNumbers.matches(act.selectedService.number, number))
                                ? act.selectedService : null;
                String msisdnE164;
                if (service != null) {
                    msisdnE164 = service.number;
                } else {
                    try {
                        msisdnE164 = PhoneNumbers.normalize(number);
                    } catch (ApiException e) {
                        ((TextInputLayout) act.binding.numberLayout)
                                .setError(e.getMessage());
                        // A normalization failure shows the exception message on the field and
                        // stops before any query.
                        break;
                    }
                }
                if (((CheckBox) act.binding.smsCheckBox).isChecked()) {
                    n8.MaterialAlertDialogBuilder prompt = new n8.MaterialAlertDialogBuilder(act);
                    ((i.AlertParams) prompt.params).title = "Recibir por SMS";
                    ((i.AlertParams) prompt.params).message = "Se le enviará la información vía SMS."
                            + " Hay un límite de 3 mensajes por día. ¿Continuar?";
                    // The kind 0 dialog listener calls query with true as its third argument,
                    // while the unticked path below passes false.
                    prompt.withPositiveButton("Enviar", new ServiceDialogClickListener(act, service, msisdnE164, 0));
                    prompt.withNegativeButton("Cancelar");
                    prompt.applyParamsAndShow();
                }
                else act.viewModel.query(service, msisdnE164, false);
            }
        }
    }
}

/*
 * Reacts to LiveData values for the recharge screen, and the constructor's mode says what the
 * value is and how to cast it. The value is a cart count, a loading flag, a payment result, an API
 * error, a message or a URL. Modes 2 through 4 and the default treat their value as a one-shot
 * event. After acting, they set a view-model value to null or clear results, and each of them
 * returns early on null.
 */
package app.mobile.service;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.minobex.simple.activities.tienda.moviles.TiendaRecargaActivity;
import com.google.android.material.button.MaterialButton;

import alert.AlertDialogBuilder;
import app.api.ApiException;
import client.ApiClient;
import app.coroutines.ProgressDialogs;
import i.AlertParams;
import com.google.gson.JsonObject;
import layout.StoreToolbar;
import app.payment.PaymentViewModel;
import app.payment2.PaymentAction;

public final class RechargeObserver implements Observer {

    public final int mode;
    public final TiendaRecargaActivity activity;

    public RechargeObserver(TiendaRecargaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0:
                TiendaRecargaActivity cartActivity = this.activity;
                Integer count = (Integer) value;
                TextView badge = (TextView) ((StoreToolbar) cartActivity.binding.toolbar).cartBadge;
                // A null count is treated as 0. For example, 0 hides the badge, 7 shows "7" and
                // 150 shows "99+".
                int total = count == null ? 0 : count;
                if (total <= 0) {
                    badge.setVisibility(View.GONE);
                } else {
                    badge.setText(total > 99 ? "99+" : String.valueOf(total));
                    badge.setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                TiendaRecargaActivity loadingActivity = this.activity;
                // Boolean.TRUE.equals turns a null value into false, which dismisses the progress
                // dialog and re-enables submit.
                boolean loading = Boolean.TRUE.equals((Boolean) value);
                if (loading) {
                    ProgressDialogs.show(loadingActivity);
                } else {
                    ProgressDialogs.dismiss();
                }
                ((MaterialButton) loadingActivity.binding.submitButton).setEnabled(!loading);
                return;
            case 2:
                TiendaRecargaActivity paymentActivity = this.activity;
                PaymentAction action = (PaymentAction) value;
                if (action == null) {
                    return;
                }
                JsonObject paymentResponse = action.payload;
                int paymentMethod = action.kind;
                // orderCreated is reset and the payment kind is recorded on the view model before
                // success is flagged and any link is opened.
                paymentActivity.viewModel.orderCreated.setValue(null);
                PaymentViewModel purchaseViewModel = paymentActivity.viewModel;
                purchaseViewModel.paymentStep = paymentMethod;
                ApiClient.getString(paymentResponse, "id_transaccion");
                purchaseViewModel.success.setValue(Boolean.TRUE);


                // Kind 1 builds its link from the action itself, while kind 2 reads the "url"
                // field of the response payload. Any other kind is marked successful without
                // opening a link.
                if (paymentMethod == 1) {
                    String paymentUrl = action.buildPaymentUrl();
                    // A null or blank link shows a long toast instead of calling openUrl.
                    if (paymentUrl != null && !paymentUrl.trim().isEmpty()) {
                        paymentActivity.openUrl(paymentUrl);
                    } else {
                        Toast.makeText(paymentActivity, "No se recibió el enlace de Transfermóvil.", Toast.LENGTH_LONG).show();
                    }

                } else if (paymentMethod == 2) {
                    String paymentUrl = paymentMethod == 2 ? ApiClient.getString(paymentResponse, "url") : null;
                    if (paymentUrl != null && !paymentUrl.trim().isEmpty()) {
                        paymentActivity.openUrl(paymentUrl);
                    } else {
                        Toast.makeText(paymentActivity, "No se recibió el enlace de EnZona.", Toast.LENGTH_LONG).show();
                    }
                }
                return;
            case 3:
                TiendaRecargaActivity errorActivity = this.activity;
                ApiException apiException = (ApiException) value;
                if (apiException != null) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(errorActivity);
                    AlertParams alertParams = (AlertParams) alertDialogBuilder.params;
                    alertParams.title = "No se pudo realizar la recarga";
                    // The exception's message becomes the dialog body, and the positive button is
                    // given no listener.
                    alertParams.message = apiException.getMessage();
                    alertDialogBuilder.setPositiveButton("Aceptar", null);
                    alertDialogBuilder.show();
                    errorActivity.viewModel.clearResults();
                }
                return;
            case 4:
                TiendaRecargaActivity messageActivity = this.activity;
                String message = (String) value;
                // Null and empty messages are both ignored. A message that is shown is then reset
                // to null on the view model.
                if (message != null && !message.isEmpty()) {
                    Toast.makeText(messageActivity, message, Toast.LENGTH_LONG).show();
                    messageActivity.viewModel.message.setValue(null);
                }
                return;
            default:
                TiendaRecargaActivity urlActivity = this.activity;
                String url = (String) value;
                // A null URL returns at once and an empty one is ignored. A non-empty URL is
                // cleared from pendingData first and then opened.
                if (url == null) {
                    return;
                }
                if (!url.isEmpty()) {
                    urlActivity.viewModel.pendingData.setValue(null);
                    urlActivity.openUrl(url);
                }
        }
    }
}

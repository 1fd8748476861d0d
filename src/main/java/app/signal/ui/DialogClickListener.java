/*
 * Handles clicks in three dialogs, chosen by mode, and casts host to the matching activity. Mode 0
 * reloads towers on the signal screen. Mode 1 starts a cards request from the cart. Any other mode
 * submits a recharge from the store recharge screen. In the two payment modes, item 0 selects
 * method 1 and every other item selects method 2. Both payment paths follow the same order: ignore
 * the click if a payment is already loading, set the loading flags, clear the view model's
 * previous result LiveData, then enqueue through the ApiClient held in ServicelApp.storeHandler
 * with a success and an error PaymentCallback.
 */
package app.signal.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.lifecycle.ValueLiveData;

import app.account.SubmitRequestTask;
import app.consumption.ActionHandler;
import app.payment.PaymentCallback;
import app.payment.PaymentViewModel;
import com.minobex.simple.ServicelApp;
import com.minobex.simple.activities.signal.SignalActivity;
import com.minobex.simple.activities.tienda.carrito.CarritoActivity;
import com.minobex.simple.activities.tienda.moviles.TiendaRecargaActivity;
import com.google.android.material.textfield.TextInputEditText;

import requests.CardsRequest;
import app.common.ApiClient;
import host.ActivityHost;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Decides which activity type host is cast to; a host of another type makes onClick throw
     * ClassCastException.
     */
    public final int mode;
    public final ActivityHost host;

    public DialogClickListener(ActivityHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        boolean firstItem;
        switch (mode) {
            case 0:
                SignalActivity signalActivity = (SignalActivity) host;
                signalActivity.loadTowers();
                return;
            case 1:
                PaymentViewModel paymentViewModel = ((CarritoActivity) host).paymentViewModel;
                if (which == 0) {
                    firstItem = true;
                } else {
                    firstItem = false;
                }
                // For example, which 0 gives method 1, and which 1 gives method 2.
                int method = firstItem ? 1 : 2;
                ValueLiveData message = paymentViewModel.message;
                // Prevents duplicate requests: while a payment or another load is running, the
                // click does nothing.
                if (!paymentViewModel.paymentLoading && !paymentViewModel.isLoading()) {
                    // Set before the enqueue, so a second tap that arrives right after is rejected
                    // by the guard above.
                    paymentViewModel.paymentLoading = true;
                    paymentViewModel.loading.setValue(Boolean.TRUE);
                    // Clears the earlier outcome, message, order, pending data and status, so
                    // observers do not show results from a previous payment.
                    paymentViewModel.paymentOutcome.setValue(null);
                    message.setValue(null);
                    paymentViewModel.orderCreated.setValue(null);
                    paymentViewModel.pendingData.setValue(null);
                    paymentViewModel.statusResult.setValue(null);
                    ActionHandler actionHandler = ServicelApp.storeHandler;
                    // Callback modes 1 and 2 mark the success and error paths of the cards
                    // request. The recharge path below uses 4 and 5.
                    PaymentCallback onSuccess = new PaymentCallback(paymentViewModel, 1);
                    PaymentCallback onError = new PaymentCallback(paymentViewModel, 2);
                    // The returned request handle is kept on the view model as cardsRequest.
                    paymentViewModel.cardsRequest = ((ApiClient) actionHandler.second).enqueue(new CardsRequest(method, 1, actionHandler), onSuccess, onError);
                    return;
                }
                return;
            default:
                TiendaRecargaActivity tiendaRecargaActivity = (TiendaRecargaActivity) host;
                boolean firstPicked = false;
                if (which == 0) {
                    firstPicked = true;
                }
                // Same mapping as in mode 1: item 0 gives method 1, otherwise 2.
                int rechargeMethod = firstPicked ? 1 : 2;
                // Both fields are trimmed, so input made only of spaces counts as empty and leads
                // to the toast below.
                String number = ((TextInputEditText) tiendaRecargaActivity.binding.numberInput).getText().toString().trim();
                String amount = ((TextInputEditText) tiendaRecargaActivity.binding.amountInput).getText().toString().trim();
                if (!number.isEmpty() && !amount.isEmpty()) {
                    PaymentViewModel paymentViewModel2 = tiendaRecargaActivity.paymentViewModel;
                    ValueLiveData recargaMessage = paymentViewModel2.message;
                    if (!paymentViewModel2.paymentLoading && !paymentViewModel2.isLoading()) {
                        if (!number.trim().isEmpty() && !amount.trim().isEmpty()) {
                            paymentViewModel2.paymentLoading = true;
                            paymentViewModel2.loading.setValue(Boolean.TRUE);
                            paymentViewModel2.paymentOutcome.setValue(null);
                            recargaMessage.setValue(null);
                            paymentViewModel2.orderCreated.setValue(null);
                            paymentViewModel2.pendingData.setValue(null);
                            paymentViewModel2.statusResult.setValue(null);
                            ActionHandler actionHandler2 = ServicelApp.storeHandler;
                            String trimmedNumber = number.trim();
                            String trimmedAmount = amount.trim();
                            PaymentCallback onRechargeSuccess = new PaymentCallback(paymentViewModel2, 4);
                            PaymentCallback onRechargeError = new PaymentCallback(paymentViewModel2, 5);
                            // The handle is stored as balanceRequest. The trimmed number, the
                            // trimmed amount and the method go to SubmitRequestTask.
                            paymentViewModel2.balanceRequest = ((ApiClient) actionHandler2.second).enqueue(new SubmitRequestTask(actionHandler2, trimmedNumber, trimmedAmount, rechargeMethod), onRechargeSuccess, onRechargeError);
                            return;
                        }
                        recargaMessage.setValue("Introduce el número, el importe y el método de pago.");
                        return;
                    }
                    // A payment is already loading, so the click is ignored without any message.
                    return;
                }
                Toast.makeText(tiendaRecargaActivity, "Introduce el número y el importe.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}

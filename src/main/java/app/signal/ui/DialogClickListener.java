package app.signal.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.lifecycle.d0_2;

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

/**
 * Mode 0 restarts the signal scan, mode 1 starts a cart payment, and any other mode submits a
 * recharge. The host is cast to the activity type expected by its mode.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ActivityHost host;

    public DialogClickListener(ActivityHost activityHost, int i) {
        this.mode = i;
        this.host = activityHost;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean z;
        int i2 = this.mode;
        ActivityHost activityHost = this.host;
        switch (i2) {
            case 0:
                SignalActivity signalActivity = (SignalActivity) activityHost;
                signalActivity.loadTowers();
                return;
            case 1:
                PaymentViewModel paymentViewModel = ((CarritoActivity) activityHost).paymentViewModel;
                // Item index 0 maps to method 1, and any other index maps to method 2.
                if (i == 0) {
                    z = true;
                } else {
                    z = false;
                }
                int i4 = z ? 1 : 2;
                d0_2 message = paymentViewModel.message;
                // Ignores the click while a payment or other load is running. The flag is set
                // before enqueueing, so repeated clicks cannot start a second request.
                if (!paymentViewModel.paymentLoading && !paymentViewModel.isLoading()) {
                    paymentViewModel.paymentLoading = true;
                    // Previous results and messages are cleared, so observers do not show outcomes
                    // from an earlier request.
                    paymentViewModel.loading.k(Boolean.TRUE);
                    paymentViewModel.paymentOutcome.k(null);
                    message.k(null);
                    paymentViewModel.orderCreated.k(null);
                    paymentViewModel.pendingData.k(null);
                    paymentViewModel.statusResult.k(null);
                    ActionHandler actionHandler = ServicelApp.h;
                    PaymentCallback paymentCallback = new PaymentCallback(paymentViewModel, 1);
                    PaymentCallback paymentCallback2 = new PaymentCallback(paymentViewModel, 2);
                    // The handle is kept on the view model. The two callbacks are separate
                    // PaymentCallback modes of the same view model.
                    paymentViewModel.cardsRequest = ((ApiClient) actionHandler.second).enqueue(new CardsRequest(i4, 1, actionHandler), paymentCallback, paymentCallback2);
                    return;
                }
                return;
            default:
                TiendaRecargaActivity tiendaRecargaActivity = (TiendaRecargaActivity) activityHost;
                boolean z2 = false;
                if (i == 0) {
                    z2 = true;
                }
                int i6 = z2 ? 1 : 2;
                // Both fields are trimmed, so input made only of spaces counts as empty and shows
                // the toast.
                String trim = ((TextInputEditText) tiendaRecargaActivity.binding.numberInput).getText().toString().trim();
                String trim2 = ((TextInputEditText) tiendaRecargaActivity.binding.amountInput).getText().toString().trim();
                if (!trim.isEmpty() && !trim2.isEmpty()) {
                    PaymentViewModel paymentViewModel2 = tiendaRecargaActivity.paymentViewModel;
                    d0_2 recargaMessage = paymentViewModel2.message;
                    if (!paymentViewModel2.paymentLoading && !paymentViewModel2.isLoading()) {
                        if (!trim.trim().isEmpty() && !trim2.trim().isEmpty()) {
                            paymentViewModel2.paymentLoading = true;
                            paymentViewModel2.loading.k(Boolean.TRUE);
                            paymentViewModel2.paymentOutcome.k(null);
                            recargaMessage.k(null);
                            paymentViewModel2.orderCreated.k(null);
                            paymentViewModel2.pendingData.k(null);
                            paymentViewModel2.statusResult.k(null);
                            ActionHandler actionHandler2 = ServicelApp.h;
                            String trim3 = trim.trim();
                            String trim4 = trim2.trim();
                            PaymentCallback paymentCallback3 = new PaymentCallback(paymentViewModel2, 4);
                            PaymentCallback paymentCallback4 = new PaymentCallback(paymentViewModel2, 5);
                            // The trimmed number, the amount and the chosen method go into the
                            // request. The handle is stored in balanceRequest.
                            paymentViewModel2.balanceRequest = ((ApiClient) actionHandler2.second).enqueue(new SubmitRequestTask(actionHandler2, trim3, trim4, i6), paymentCallback3, paymentCallback4);
                            return;
                        }
                        recargaMessage.k("Introduce el número, el importe y el método de pago.");
                        return;
                    }
                    return;
                }
                Toast.makeText(tiendaRecargaActivity, "Introduce el número y el importe.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}

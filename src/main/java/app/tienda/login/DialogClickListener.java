/*
 * Handles a dialog's confirm button for two screens, chosen by kind. Kind 0 runs on the store
 * login screen: it enqueues a ClearSessionTask for a phone service's number through the payment
 * view model and keeps the returned request handle. Any other kind runs on the transfer history
 * screen and hands the transfer to the repository's executor as a DeferredTask. The owner and data
 * fields must have the types the chosen branch casts them to, or onClick throws
 * ClassCastException.
 */
package app.tienda.login;

import android.content.DialogInterface;

import com.minobex.simple.ServicelApp;
import com.minobex.simple.activities.tienda.login.LoginTiendaActivity;
import com.minobex.simple.activities.transferir.HistoryTransferActivity;

import app.account.ClearSessionTask;
import app.account.OperationAdapter;
import app.base.ActivityHost;
import app.common.ApiClient;
import app.consumption.ActionHandler;
import app.data.StoreRepository;
import app.mobile.MobileService;
import app.payment.PaymentCallback;
import app.payment.PaymentViewModel;
import app.tasks2.DeferredTask;
import app.transfer.Transfer;

import java.util.concurrent.ExecutorService;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final ActivityHost owner;
    public final Object data;

    public DialogClickListener(ActivityHost owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                LoginTiendaActivity activity = (LoginTiendaActivity) owner;
                MobileService servicio = (MobileService) data;
                PaymentViewModel vm = activity.paymentViewModel;
                // A tap is dropped while a removal is already loading. Setting loading to true
                // before enqueueing means a second tap sees true at once.
                if (!vm.isLoading()) {
                    vm.loading.setValue(true);
                    ActionHandler handler = ServicelApp.actionHandler;
                    String numeroAEliminar = servicio.phone;
                    // The success adapter receives the service being removed so it knows which
                    // number went away; both callbacks are bound to the same view model.
                    OperationAdapter onSuccess = new OperationAdapter(vm, 2, servicio);
                    PaymentCallback onError = new PaymentCallback(vm, 3);
                    vm.refundRequest = ((ApiClient) handler.second).enqueue(
                            new ClearSessionTask(handler, numeroAEliminar), onSuccess, onError
                    );
                }
                break;
            default:
                HistoryTransferActivity transferActivity = (HistoryTransferActivity) owner;
                Transfer transferencia = (Transfer) data;
                session.ApiSession repo = transferActivity.viewModel.repository;
                ((ExecutorService) repo.executor).execute(new DeferredTask(repo, transferencia, 1));
        }
    }
}

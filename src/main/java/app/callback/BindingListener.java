package app.callback;

import android.view.View;

import alerts.DialogParams;

import app.account.WorkTask;
import app.binding.LayoutDialogCreateorderBinding;
import app.common.ApiClient;
import app.consumption.ActionHandler;
import app.coroutines.DatabaseCallback;
import app.data.ObjectHolder;
import app.payment.PaymentCallback;
import app.payment.PaymentViewModel;
import app.signal.ui.DialogClickListener;

import com.minobex.simple.ServicelApp;
import com.minobex.simple.activities.tienda.moviles.TiendaRecargaActivity;

import dialog.DialogBuilder;

import dialogs.MessageDialogBuilder;

/**
 * The buttons of the recharge order dialog (LayoutDialogCreateorderBinding): id 1 adds the
 * recharge (number and amount of the binding) to the cart, id 2 pays it now by Transfermóvil or
 * EnZona. Both close the dialog. The binding's handler holds the dialog (second) and the recharge
 * screen (first).
 */
public final class BindingListener implements View.OnClickListener {
    public final LayoutDialogCreateorderBinding binding;
    public final int id;

    public BindingListener(LayoutDialogCreateorderBinding binding, int id) {
        this.binding = binding;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        ActionHandler handler = binding.viewModel;
        // Until the handler is bound the buttons do nothing, as with a generated binding.
        if (handler == null) {
            return;
        }
        ((DialogBuilder) handler.second).dismiss();
        // The cast fails unless the handler's first holder wraps a TiendaRecargaActivity.
        TiendaRecargaActivity host = (TiendaRecargaActivity) ((ObjectHolder) handler.first).value;
        if (id == 1) {
            PaymentViewModel viewModel = host.paymentViewModel;
            // One request at a time; the flag is set before enqueueing.
            if (viewModel.rechargeLoading || viewModel.isLoading()) {
                return;
            }
            viewModel.rechargeLoading = true;
            viewModel.loading.setValue(Boolean.TRUE);
            viewModel.message.setValue(null);
            // The request goes through the app-wide store handler, not through the screen.
            ActionHandler session = ServicelApp.storeHandler;
            viewModel.rechargeTask = ((ApiClient) session.second).enqueue(
                    new WorkTask(session, binding.number, binding.amount),
                    new PaymentCallback(viewModel, 11), new PaymentCallback(viewModel, 12));
            return;
        }
        // Pay now: the chosen method goes to DialogClickListener (item 0 Transfermóvil, 1 EnZona).
        DatabaseCallback builder = new MessageDialogBuilder(host);
        DialogParams params = builder.params;
        params.title = "Pagar con";
        params.items = new String[]{"Transfermóvil", "EnZona"};
        params.itemListener = new DialogClickListener(host, 2);
        builder.show();
    }
}

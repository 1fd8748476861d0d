package app.payment;

import app.api.ApiException;
import app.coroutines.ScreenUpdater;
import app.payment2.InvoiceStatus;
import app.payment2.PaymentAction;
import app.profile.Account;
import app.task.ErrorListener;
import app.task.ResultListener;
import app.util.EnumUtils;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class PaymentCallback implements ResultListener, ErrorListener {
    public final int kind;
    public final PaymentViewModel viewModel;

    public PaymentCallback(PaymentViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object value) {
        // One class handles many requests; kind picks the branch, so the values passed here must
        // match those used in PaymentViewModel.
        switch (kind) {
            case 0:
                InvoiceStatus status = (InvoiceStatus) value;
                // The busy flag is cleared before the null check so a missing status still lets
                // the user query again.
                viewModel.statusChecking = false;
                viewModel.loading.i(false);
                if (status == null) {
                    viewModel.message.i("No se recibió el estado del pago.");
                    return;
                }
                viewModel.statusResult.i(status);
                // Ordinals map 0 pending, 1 paid, 2 failed, 3 expired; pending keeps paymentStep
                // so the user can query again.
                switch (EnumUtils.ordinal(status.status)) {
                    case 1:
                        viewModel.message.i("¡Pago realizado correctamente!");
                        viewModel.success.i(false);
                        return;
                    case 2:
                        viewModel.message.i("El pago ha fallado.");
                        viewModel.success.i(false);
                        return;
                    case 3:
                        viewModel.message.i("El pago ha expirado.");
                        viewModel.success.i(false);
                        return;
                    case 0:
                        viewModel.message.i("El pago sigue pendiente. Puedes consultar de nuevo.");
                        return;
                    default:
                        viewModel.message.i("Estado de pago desconocido.");
                }
                return;
            case 1:
            // Kinds 1 and 4 both deliver a PaymentAction; its kind becomes paymentStep, which
            // checkPaymentStatus reads later.
            case 4:
                PaymentAction action = (PaymentAction) value;
                viewModel.paymentLoading = false;
                viewModel.loading.i(false);
                if (action == null) {
                    viewModel.message.i("No se recibió la orden de pago.");
                    return;
                }
                viewModel.paymentStep = action.kind;
                viewModel.success.i(true);
                viewModel.orderCreated.i(action);
                return;
            case 7:
                Account account = (Account) value;
                viewModel.profileLoading = false;
                viewModel.profileBusy.i(false);
                viewModel.profileResult.i(account);
                // A null account shows a count of 0 instead of keeping an old value.
                viewModel.count.i(account != null ? account.getCount() : 0);
                return;
            case 9:
                viewModel.plans.i((List) value);
                viewModel.loading.i(false);
                return;
            // Any other kind is treated as a completed recharge with a Void result; the screen
            // refresh is posted to the main looper.
            default:
                Void voidValue = (Void) value;
                viewModel.rechargeLoading = false;
                viewModel.loading.i(false);
                viewModel.message.i("Recarga añadida al carrito");

                new Handler(Looper.getMainLooper())
                        .post(new ScreenUpdater(20, viewModel));
        }
    }

    @Override
    public void onError(ApiException value) {
        switch (kind) {
            case 2:
                viewModel.paymentLoading = false;
                viewModel.loading.i(false);
                viewModel.paymentOutcome.i(value);
                break;
            case 3:
                viewModel.loading.i(false);
                viewModel.refundResult.i(value);
                break;
            case 5:
                viewModel.paymentLoading = false;
                viewModel.loading.i(false);
                viewModel.paymentOutcome.i(value);
                break;
            case 6:
                viewModel.statusChecking = false;
                viewModel.loading.i(false);
                viewModel.message.i("No se pudo consultar el pago. Comprueba la conexión e inténtalo de nuevo.");
                break;
            case 8:
                viewModel.profileLoading = false;
                viewModel.profileBusy.i(false);
                viewModel.profileError.i(value);
                break;
            case 10:
                viewModel.loading.i(false);
                viewModel.orderResult.i(value);
                break;
            case 12:
                viewModel.rechargeLoading = false;
                viewModel.loading.i(false);
                viewModel.paymentOutcome.i(value);
                break;
            // Unlisted kinds, including 13 from createPayment, report through checkoutResult.
            default:
                viewModel.loading.i(false);
                viewModel.checkoutResult.i(value);
                break;
        }
    }
}

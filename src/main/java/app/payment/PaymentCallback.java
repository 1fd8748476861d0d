/*
 * Routes the outcome of each request that PaymentViewModel starts back into that view model,
 * acting as both success and error listener. The int kind given at construction picks the branch.
 * The view model pairs kinds per request: 0/6 for the status query, 7/8 for the profile, 9/10 for
 * plans, and 13 as the error side of createPayment. Each branch first clears the busy flag or
 * LiveData its request set, then posts the result, the error or a Spanish user message. Because
 * postValue can be called from any thread, these callbacks do not need to run on the main thread.
 */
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
    /**
     * Selects the branch. onResult handles 0, 1, 4, 7 and 9 and sends every other kind to its
     * recharge default. onError handles 2, 3, 5, 6, 8, 10 and 12 and sends every other kind to
     * checkoutResult.
     */
    public final int kind;
    public final PaymentViewModel viewModel;

    public PaymentCallback(PaymentViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object value) {
        // Each branch casts value to the type it expects from the task paired with that kind, so a
        // mismatched pairing throws ClassCastException.
        switch (kind) {
            case 0:
                InvoiceStatus status = (InvoiceStatus) value;
                // The flag is cleared before the null check, so a missing status still lets
                // checkPaymentStatus run again.
                viewModel.statusChecking = false;
                viewModel.loading.postValue(false);
                if (status == null) {
                    viewModel.message.postValue("No se recibió el estado del pago.");
                    return;
                }
                viewModel.statusResult.postValue(status);
                // The cases use the number EnumUtils.ordinal returns. 1, 2 and 3 are final
                // outcomes and post success false. 0 is pending, leaves success alone and invites
                // a retry.
                switch (EnumUtils.ordinal(status.status)) {
                    case 1:
                        viewModel.message.postValue("¡Pago realizado correctamente!");
                        viewModel.success.postValue(false);
                        return;
                    case 2:
                        viewModel.message.postValue("El pago ha fallado.");
                        viewModel.success.postValue(false);
                        return;
                    case 3:
                        viewModel.message.postValue("El pago ha expirado.");
                        viewModel.success.postValue(false);
                        return;
                    case 0:
                        viewModel.message.postValue("El pago sigue pendiente. Puedes consultar de nuevo.");
                        return;
                    // Any other number only posts a generic message. statusResult has already been
                    // posted above.
                    default:
                        viewModel.message.postValue("Estado de pago desconocido.");
                }
                return;
            // Kinds 1 and 4 share this path. The recorded paymentStep is what checkPaymentStatus
            // later reads, and only step 1 allows a status query.
            case 1:
            case 4:
                PaymentAction action = (PaymentAction) value;
                viewModel.paymentLoading = false;
                viewModel.loading.postValue(false);
                if (action == null) {
                    viewModel.message.postValue("No se recibió la orden de pago.");
                    return;
                }
                viewModel.paymentStep = action.kind;
                viewModel.success.postValue(true);
                viewModel.orderCreated.postValue(action);
                return;
            case 7:
                Account account = (Account) value;
                viewModel.profileLoading = false;
                viewModel.profileBusy.postValue(false);
                viewModel.profileResult.postValue(account);
                // A null account yields a count of 0, the same value loadProfile sets when there
                // is no current account.
                viewModel.count.postValue(account != null ? account.getCount() : 0);
                return;
            case 9:
                // If the list arrives null, plans stays null, so a later loadPlans call fetches
                // again. A non-null list stops further fetches.
                viewModel.plans.postValue((List) value);
                viewModel.loading.postValue(false);
                return;
            // Any unlisted kind is treated as a completed recharge. Void has no instances, so
            // value must be null here.
            default:
                Void voidValue = (Void) value;
                viewModel.rechargeLoading = false;
                viewModel.loading.postValue(false);
                viewModel.message.postValue("Recarga añadida al carrito");

                // The ScreenUpdater is handed to the main Looper rather than run inline, so it
                // executes on the main thread whatever thread delivered this result.
                new Handler(Looper.getMainLooper())
                        .post(new ScreenUpdater(20, viewModel));
        }
    }

    @Override
    public void onError(ApiException value) {
        // For example, kind 6 (status query failure) posts a connection message, while kind 13
        // from createPayment falls to default and posts the exception to checkoutResult.
        switch (kind) {
            case 2:
                viewModel.paymentLoading = false;
                viewModel.loading.postValue(false);
                viewModel.paymentOutcome.postValue(value);
                break;
            case 3:
                viewModel.loading.postValue(false);
                viewModel.refundResult.postValue(value);
                break;
            case 5:
                viewModel.paymentLoading = false;
                viewModel.loading.postValue(false);
                viewModel.paymentOutcome.postValue(value);
                break;
            case 6:
                viewModel.statusChecking = false;
                viewModel.loading.postValue(false);
                viewModel.message.postValue("No se pudo consultar el pago. Comprueba la conexión e inténtalo de nuevo.");
                break;
            case 8:
                viewModel.profileLoading = false;
                viewModel.profileBusy.postValue(false);
                viewModel.profileError.postValue(value);
                break;
            case 10:
                viewModel.loading.postValue(false);
                viewModel.orderResult.postValue(value);
                break;
            case 12:
                viewModel.rechargeLoading = false;
                viewModel.loading.postValue(false);
                viewModel.paymentOutcome.postValue(value);
                break;
            default:
                viewModel.loading.postValue(false);
                viewModel.checkoutResult.postValue(value);
                break;
        }
    }
}

/*
 * Holds payment screen state as LiveData plus plain busy flags, and starts each request through
 * the container's ApiClient. Each request is paired with a PaymentCallback or ResultCallback whose
 * kind decides which fields are reset and filled when it finishes. Methods here call setValue, so
 * they must run on the main thread, while the callbacks use postValue. Each entry point returns
 * early while its busy flag or the shared loading value is set, and the callbacks clear those
 * flags. onCleared cancels the task references stored in seven fields.
 */
package app.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableValueLiveData;

import com.minobex.simple.ServicelApp;

import app.account.AccountSession;
import app.account.LookupTask;
import app.account.QueryTask;
import app.core.AppContainer;
import app.network.ApiClient;
import app.service.MobileService;
import app.task.CancellableTask;

public class PaymentViewModel extends ViewModel {
    public CancellableTask cartTask;
    /**
     * These three flags are set by this class and cleared only in the matching PaymentCallback
     * branches. rechargeLoading is cleared there but never set in this class.
     */
    public boolean rechargeLoading;
    public boolean paymentLoading;
    public boolean statusChecking;
    /**
     * Copied from PaymentAction.kind after an order is created. checkPaymentStatus treats 0 as no
     * order, 1 as queryable and any other value as unsupported.
     */
    public int paymentStep;
    public CancellableTask orderTask;
    public CancellableTask statusTask;
    public CancellableTask loadTask;
    public CancellableTask profileTask;
    public CancellableTask refundTask;
    public CancellableTask rechargeTask;
    public boolean profileLoading;

    /**
     * Shared busy indicator for payments, status and plans. The profile uses profileBusy instead,
     * so profile loading never blocks these.
     */
    public final MutableValueLiveData loading = new MutableValueLiveData(false);
    public final MutableValueLiveData plans = new MutableValueLiveData();
    public final MutableValueLiveData paymentResult = new MutableValueLiveData();
    public final MutableValueLiveData errorMessage = new MutableValueLiveData();
    public final MutableValueLiveData orderResult = new MutableValueLiveData();
    public final MutableValueLiveData checkoutResult = new MutableValueLiveData();
    public final MutableValueLiveData orderCreated = new MutableValueLiveData();
    public final MutableValueLiveData statusResult = new MutableValueLiveData();
    public final MutableValueLiveData paymentOutcome = new MutableValueLiveData();
    public final MutableValueLiveData message = new MutableValueLiveData();
    public final MutableValueLiveData pendingData = new MutableValueLiveData();
    public final MutableValueLiveData success = new MutableValueLiveData(false);
    public final MutableValueLiveData profileResult = new MutableValueLiveData();
    public final MutableValueLiveData count = new MutableValueLiveData(0);
    public final MutableValueLiveData profileBusy = new MutableValueLiveData(false);
    public final MutableValueLiveData profileError = new MutableValueLiveData();
    public final MutableValueLiveData resultList = new MutableValueLiveData();
    public final MutableValueLiveData refundResult = new MutableValueLiveData();
    public final MutableValueLiveData history = new MutableValueLiveData();
    public CancellableTask refundRequest;
    public CancellableTask cardsRequest;
    public CancellableTask balanceRequest;

    public PaymentViewModel() {
    }

    public final boolean isLoading() {
        // Boolean.TRUE.equals makes a null value count as not loading.
        return Boolean.TRUE.equals(this.loading.getValue());
    }

    /**
     * Cancels each of the seven task fields that holds a started request.
     */
    @Override
    public final void onCleared() {
        CancellableTask loadTask = this.loadTask;
        if (loadTask != null) {
            loadTask.cancel();
        }
        CancellableTask orderTask = this.orderTask;
        if (orderTask != null) {
            orderTask.cancel();
        }
        CancellableTask statusTask = this.statusTask;
        if (statusTask != null) {
            statusTask.cancel();
        }
        CancellableTask profileTask = this.profileTask;
        if (profileTask != null) {
            profileTask.cancel();
        }
        CancellableTask refundTask = this.refundTask;
        if (refundTask != null) {
            refundTask.cancel();
        }
        CancellableTask cartTask = this.cartTask;
        if (cartTask != null) {
            cartTask.cancel();
        }
        CancellableTask rechargeTask = this.rechargeTask;
        if (rechargeTask != null) {
            rechargeTask.cancel();
        }
    }

    /**
     * Ignored while loading. With a service, the LookupTask gets the service and variant 0,
     * otherwise the message and variant 1. Either way, failures go to PaymentCallback kind 13,
     * which clears loading and posts checkoutResult.
     */
    public final void createPayment(MobileService service, String message, boolean showMessage) {
        if (isLoading()) {
            return;
        }
        this.loading.setValue(true);
        AppContainer container = ServicelApp.container;
        CancellableTask task;
        if (service != null) {
            task = ((ApiClient) container.executor).enqueue(
                    new LookupTask(ServicelApp.actionHandler, service, showMessage, 0),
                    new ResultCallback(this, message, showMessage, 1),
                    new PaymentCallback(this, 13));
        } else {
            task = ((ApiClient) container.executor).enqueue(
                    new LookupTask(ServicelApp.actionHandler, message, showMessage, 1),
                    new ResultCallback(this, message, showMessage, 0),
                    new PaymentCallback(this, 13));
        }
        // loadPlans also writes loadTask, so the reference held is whichever of the two requests
        // started last.
        this.loadTask = task;
    }

    /**
     * For example, step 0 posts a no-order message, step 2 posts a not-integrated message, and
     * step 1 sends QueryTask variant 2 with kind 0 for success and kind 6 for failure.
     */
    public final void checkPaymentStatus() {
        if (this.statusChecking || this.paymentLoading || isLoading()) {
            return;
        }
        int step = this.paymentStep;
        if (step == 0) {
            this.message.setValue("No hay una orden de pago para consultar.");
            return;
        }
        if (step != 1) {
            this.message.setValue("La consulta automática de EnZona aún no está integrada.");
            return;
        }
        // Set before enqueueing so a repeated call is rejected by the guard above until kind 0 or
        // 6 clears it.
        this.statusChecking = true;
        this.loading.setValue(true);
        AppContainer container = ServicelApp.container;
        PaymentCallback onSuccess = new PaymentCallback(this, 0);
        PaymentCallback onError = new PaymentCallback(this, 6);
        ApiClient client = (ApiClient) container.executor;
        AccountSession session = (AccountSession) container.session;
        this.statusTask = client.enqueue(new QueryTask(session, 2), onSuccess, onError);
    }

    /**
     * Clears the three fields that failure callbacks post into. LiveData replays its last value to
     * new observers, so this keeps an old error from being shown again.
     */
    public final void clearResults() {
        this.orderResult.setValue(null);
        this.checkoutResult.setValue(null);
        this.paymentOutcome.setValue(null);
    }

    /**
     * Fetches at most once per successful load. It is skipped when plans is already non-null or
     * another request holds loading. Kind 9 posts the list and kind 10 posts to orderResult.
     */
    public final void loadPlans() {
        if (this.plans.getValue() == null && !isLoading()) {
            this.loading.setValue(Boolean.TRUE);
            AppContainer container = ServicelApp.container;
            PaymentCallback onSuccess = new PaymentCallback(this, 9);
            PaymentCallback onError = new PaymentCallback(this, 10);
            ApiClient client = (ApiClient) container.executor;
            AccountSession session = (AccountSession) container.session;
            this.loadTask = client.enqueue(new QueryTask(session, 1), onSuccess, onError);
        }
    }

    /**
     * Runs independently of the shared loading value. Without a current account it makes no
     * request and synchronously resets profileResult and count to their empty values.
     */
    public final void loadProfile() {
        if (this.profileLoading) {
            return;
        }
        AppContainer container = ServicelApp.container;
        if (((AccountSession) container.session).currentAccount != null) {
            this.profileLoading = true;
            this.profileBusy.setValue(true);
            PaymentCallback onSuccess = new PaymentCallback(this, 7);
            PaymentCallback onError = new PaymentCallback(this, 8);
            ApiClient client = (ApiClient) container.executor;
            AccountSession session = (AccountSession) container.session;
            this.profileTask = client.enqueue(new QueryTask(session, 0), onSuccess, onError);
            return;
        }
        this.profileResult.setValue(null);
        this.count.setValue(0);
    }
}

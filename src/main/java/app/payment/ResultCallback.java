/*
 * Success listener for createPayment. It always ends the shared loading state, then posts either
 * the PaymentResult or the caller-supplied message. Both kind values take identical steps.
 */
package app.payment;

import app.service.PaymentResult;
import app.task.ResultListener;

public final class ResultCallback implements ResultListener {
    public final int kind;
    public final PaymentViewModel viewModel;
    public final String message;
    public final boolean showMessage;

    public ResultCallback(PaymentViewModel viewModel, String message, boolean showMessage, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.message = message;
        this.showMessage = showMessage;
    }

    @Override
    public final void onResult(Object value) {
        // The cast happens before branching, so a value of another type throws even when
        // showMessage is true and the result would be discarded.
        PaymentResult result = (PaymentResult) value;
        switch (kind) {
            case 0:
                // With showMessage true, paymentResult is posted null and the stored message goes
                // to errorMessage instead.
                if (showMessage) {
                    viewModel.paymentResult.postValue(null);
                    viewModel.errorMessage.postValue(message);
                } else {
                    viewModel.paymentResult.postValue(result);
                }
                viewModel.loading.postValue(false);
                break;
            default:
                if (showMessage) {
                    viewModel.paymentResult.postValue(null);
                    viewModel.errorMessage.postValue(message);
                } else {
                    viewModel.paymentResult.postValue(result);
                }
                viewModel.loading.postValue(false);
                break;
        }
    }
}

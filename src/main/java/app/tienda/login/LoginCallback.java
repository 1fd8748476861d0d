/*
 * Receives the outcome of the login and token-check calls for a LoginViewModel. onError acts the
 * same for every kind: it clears loading and posts the exception. onResult takes the value as the
 * token string, posts it and starts validateToken with it. Because both use postValue, they can
 * run off the main thread.
 */
package app.tienda.login;

import app.api.ApiException;
import app.task.ErrorListener;
import app.task.ResultListener;

public final class LoginCallback implements ResultListener, ErrorListener {

    public final int kind;
    public final LoginViewModel viewModel;

    public LoginCallback(LoginViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onError(ApiException e) {
        switch (kind) {
            case 1:
                viewModel.loading.postValue(false);
                viewModel.error.postValue(e);
                break;
            default:
                viewModel.loading.postValue(false);
                viewModel.error.postValue(e);
                break;
        }
    }

    @Override
    public void onResult(Object value) {
        String token = (String) value;
        viewModel.token.postValue(token);
        viewModel.validateToken(token);
    }
}

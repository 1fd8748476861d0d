/*
 * Holds the store login state: loading, error and token as LiveData, plus sessionState, which is
 * derived from token. The constructor reads the current account's token and, when one is stored,
 * sets loading and starts validateToken at once. Login and validation requests go through the
 * shared ApiClient, and their handles are kept so that logout and onCleared can cancel them.
 * logout also clears stored data on a background thread and enqueues a LogoutOperation for the
 * server.
 */
package app.tienda.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FunctionObserver;
import androidx.lifecycle.SwitchMapFunction;

import com.minobex.simple.ServicelApp;

import app.account.AccountSession;
import app.account.OperationAdapter;
import app.account.QueryTask;
import app.api.ApiException;
import app.callback.ResultCallback;
import app.common.ApiClient;
import app.consumption.ActionHandler;
import app.coroutines.DispatchLambda;
import app.data.StoreRepository;
import app.session.LogoutOperation;
import kotlin.jvm.internal.Ref;
import app.task.CancellableTask;
import app.user.Account;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoginViewModel extends ViewModel {
    /**
     * One static thread is shared by every instance, so clearing tasks run in the order they were
     * submitted and never at the same time.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public final StoreRepository repository;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<ApiException> error;
    public final MutableLiveData<String> token;
    public final MediatorLiveData<String> sessionState;
    public CancellableTask sessionRequest;
    public CancellableTask loginRequest;

    public LoginViewModel() {
        ActionHandler sappHolder = ServicelApp.actionHandler;
        this.repository = ServicelApp.dataProvider.apiSession();
        this.loading = new MutableLiveData<>(false);
        this.error = new MutableLiveData<>();


        Account currentAccount = ((AccountSession) sappHolder.first).currentAccount;
        // When there is no current account the token starts as null, so the screen opens on the
        // login form.
        String initialToken = currentAccount == null ? null : currentAccount.token;
        this.token = new MutableLiveData<>(initialToken);
        DispatchLambda usuarioTransform = new DispatchLambda(4, this);
        Ref.ObjectRef currentSource = new Ref.ObjectRef();

        // Equivale a un switchMap sobre el token
        MediatorLiveData sessionInner;
        // The mediator is seeded with the first transformed source's value when that source has
        // one, so observers get a value before token ever changes. SwitchMapFunction then reacts
        // to token changes, with currentSource as its shared slot.
        if (token.isInitialized()) {
            LiveData initialSource = (LiveData) usuarioTransform.invoke(token.getValue());
            if (initialSource.isInitialized()) {
                sessionInner = new MediatorLiveData(initialSource.getValue());
            } else {
                sessionInner = new MediatorLiveData();
            }
        } else {
            sessionInner = new MediatorLiveData<>();
        }

        SwitchMapFunction switchObserver = new SwitchMapFunction(usuarioTransform, currentSource, sessionInner, 0);
        sessionInner.addSource(token, new FunctionObserver(switchObserver));
        sessionState = sessionInner;
        String currentToken = token.getValue();
        if (currentToken != null) {
            // loading is set before the call so the observer disables the inputs; because a token
            // exists, no progress dialog is shown.
            loading.setValue(true);
            validateToken(currentToken);
        }
    }

    @Override
    public final void onCleared() {
        // Either handle is null until its first request is made, hence the null checks.
        if (loginRequest != null) loginRequest.cancel();
        if (sessionRequest != null) sessionRequest.cancel();
    }

    public final void validateToken(String token) {
        ActionHandler handler = ServicelApp.actionHandler;
        OperationAdapter onSuccess = new OperationAdapter(this, token);
        LoginCallback onError = new LoginCallback(this, 2);
        ApiClient client = (ApiClient) handler.second;
        AccountSession session = (AccountSession) handler.first;
        Objects.requireNonNull(session);
        // Each call overwrites sessionRequest, so only the newest validation can be cancelled
        // later.
        sessionRequest = client.enqueue(
                new QueryTask(session, 3), onSuccess, onError
        );
    }

    public final void logout() {
        if (loginRequest != null) loginRequest.cancel();
        if (sessionRequest != null) sessionRequest.cancel();
        
        // Clearing the token first makes the token observer show the login form at once. The local
        // wipe and the server logout run after that, without blocking the screen.
        loading.setValue(false);
        token.setValue(null);
        StoreRepository repo = this.repository;
        Objects.requireNonNull(repo);
        backgroundExecutor.execute(new DeferredSessionTask(repo, 0));

        ActionHandler handler = ServicelApp.actionHandler;
        ResultCallback onSuccess = new ResultCallback(26);
        ResultCallback onError = new ResultCallback(27);
        ((ApiClient) handler.second).enqueue(new LogoutOperation(2, handler), onSuccess, onError);
    }
}

/*
 * A single class that stands in for several unrelated callbacks; what first and second mean
 * depends on the variant and on which interface method is called. As a WorkerTask it posts work to
 * an executor together with a cancellation flag. As a ResultCallback it updates the payment or
 * login view model. As an Operation it adds a mobile recharge to the cart, as a CancelListener it
 * ends an animator, and transform encrypts input. Each method casts first and second without
 * checking, so every instance must be paired with the method that matches its arguments.
 */
package app.account;

import android.animation.Animator;
import android.util.Log;

import app.api.ApiException;

import kotlin.Unit;

import cache.CachedLookup;

import kotlin.jvm.functions.Function0;

import cancel.CancelListener;

import kotlin.jvm.internal.Intrinsics;

import config.ApiConfig;

import app.consumption.ActionHandler;

import app.coroutines.DispatchTask;

import com.google.crypto.tink.Aead;

import crypto.KeyTemplate;

import executors.CancelRunnable;
import executors.DirectExecutor;

import foreground.ForegroundInfo;

import fragments.FragmentLog;
import fragments.FragmentOperation;

import futures.Listener;
import futures.WorkerParams;
import futures.WorkerTask;

import http.ApiClient;

import json.JsonMap;

import keys.Input;

import app.redes.listeners.PostedTask;

import app.tienda.login.LoginViewModel;

import lookup.LookupResult;

import app.payment.PaymentViewModel;

import phone.PhoneNumbers;

import requests.RequestContext;

import results.ResultCallback;

import services.MobileService;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OperationAdapter implements Operation, CancelListener, ResultCallback, WorkerTask {
    /**
     * Chooses the branch inside runInBackground and onResult; execute, transform and onCancel do
     * not read it.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * first and second hold whatever the called method casts them to, for example an Executor and
     * a Function0 for runInBackground.
     */
    public OperationAdapter(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // futures.WorkerTask
    public Object runInBackground(WorkerParams workerParams) {
        switch (this.variant) {
            case 5: {
                Executor executor = (Executor) this.first;
                ForegroundInfo foregroundInfo = (ForegroundInfo) this.second;
                // One flag is handed to both the CancelRunnable and the PostedTask, so both of
                // them act on the same state.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                CancelRunnable cancelRunnable = new CancelRunnable(cancelled, 0);
                Listener listener = workerParams.listener;
                // Without a listener no cancel callback is registered, but the work is still
                // posted.
                if (listener != null) {
                    listener.addListener(cancelRunnable, DirectExecutor.INSTANCE);
                }
                executor.execute(new PostedTask(cancelled, workerParams, foregroundInfo, 8));
                // The return value is a fixed label, not a result of the posted work, which runs
                // later on the executor.
                return "setForegroundAsync";
            }
            default: {
                Executor executor = (Executor) this.first;
                Function0 block = (Function0) this.second;
                AtomicBoolean cancelled = new AtomicBoolean(false);
                CancelRunnable cancelRunnable = new CancelRunnable(cancelled, 1);
                Listener listener = workerParams.listener;
                if (listener != null) {
                    listener.addListener(cancelRunnable, DirectExecutor.INSTANCE);
                }
                executor.execute(new PostedTask(cancelled, workerParams, block, 9));
                // Unit is returned at once; the block itself runs afterwards on the executor.
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Encrypts the input bytes with the Tink Aead in first, passing the key template's bytes as
     * associated data; a GeneralSecurityException from Tink propagates to the caller.
     */
    public Object transform(Input input) throws GeneralSecurityException {
        Aead cipher = (Aead) this.first;
        KeyTemplate keyTemplate = (KeyTemplate) this.second;
        return cipher.encrypt(input.bytes(), keyTemplate.bytes());
    }

    @Override // results.ResultCallback
    public void onResult(Object result) {
        switch (this.variant) {
            case 2: {
                PaymentViewModel paymentViewModel = (PaymentViewModel) this.first;
                MobileService mobileService = (MobileService) this.second;
                // The plan list is copied and the paid service is removed from the copy, so the
                // LiveData receives a new list instead of a mutated one; remove uses equals and
                // drops only the first match.
                androidx.lifecycle.ValueLiveData plans = paymentViewModel.plans;
                List list = (List) plans.getValue();
                // A null list is left as it is, but loading and history are still posted.
                if (list != null) {
                    ArrayList remaining = new ArrayList<>(list);
                    remaining.remove(mobileService);
                    plans.postValue(remaining);
                }
                paymentViewModel.loading.postValue(Boolean.FALSE);
                paymentViewModel.history.postValue(mobileService.number);
                return;
            }
            default: {
                // Serves variant 3 from the two-argument constructor, and the result must be a
                // LookupResult.
                LoginViewModel loginViewModel = (LoginViewModel) this.second;
                String token = (String) this.first;
                LookupResult lookupResult = (LookupResult) result;
                CachedLookup cachedLookup = new CachedLookup();
                cachedLookup.token = token;
                JsonMap jsonMap = new JsonMap();
                // raw is always written, while the three optional fields are written only when
                // they are not null, so an absent field is left out of the JSON.
                jsonMap.putObject("raw", (JsonMap) lookupResult.raw);
                String province = lookupResult.province;
                if (province != null) {
                    jsonMap.putString("provinceName", province);
                }
                String municipalityFallback = lookupResult.municipalityFallback;
                if (municipalityFallback != null) {
                    jsonMap.putString("municipalityFallback", municipalityFallback);
                }
                String lookupError = lookupResult.lookupError;
                if (lookupError != null) {
                    jsonMap.putString("lookupError", lookupError);
                }
                cachedLookup.payload = jsonMap.toString();
                // Save time in milliseconds since the epoch.
                cachedLookup.savedAt = System.currentTimeMillis();
                // The save is handed to the background executor and loading is cleared at once,
                // without waiting for the save to finish.
                LoginViewModel.backgroundExecutor.execute(new DispatchTask(loginViewModel, 18, cachedLookup));
                loginViewModel.loading.postValue(Boolean.FALSE);
                return;
            }
        }
    }

    @Override // app.account.Operation
    public Object execute(RequestContext requestContext) throws ApiException {
        // In this method first is the service number and second the amount text, as set up by
        // WorkTask's variant 0.
        String serviceNumber = (String) this.first;
        String amountText = (String) this.second;
        ActionHandler handler = (ActionHandler) requestContext.handler;
        String service = PhoneNumbers.format(serviceNumber);
        String normalizedAmount = ActionHandler.normalizeAmount(amountText);
        handler.validateServiceWithoutCard(serviceNumber, amountText);
        try {
            // Adds one recharge line to the cart with tipo_pago "02"; null is returned because the
            // call matters only for its effect.
            ApiClient.request((ApiConfig) handler.first, "PUT", "/carrito_pagar/carrito_api", ApiClient.params("operacion", "set_datos_carrito", "tipo_pago", "02", "moneda", 1, "importe", normalizedAmount, "servicio", service, "tipo_pago_ema", 1, "cantidad", 1));
            return null;
        } catch (ApiException e) {
            throw ActionHandler.mapRechargeError(e);
        }
    }

    @Override // cancel.CancelListener
    public void onCancel() {
        Animator animator = (Animator) this.first;
        FragmentOperation operation = (FragmentOperation) this.second;
        // Throws if the operation is null, before the animator is touched.
        Intrinsics.checkNotNullParameter(operation, "$operation");
        animator.end();
        // The message is logged only when verbose fragment logging is enabled.
        if (FragmentLog.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    /**
     * Fixes the variant at 3 and stores the token in first and the view model in second, the order
     * in which the default onResult branch reads them.
     */
    public OperationAdapter(LoginViewModel loginViewModel, String token) {
        this.variant = 3;
        this.second = loginViewModel;
        this.first = token;
    }
}

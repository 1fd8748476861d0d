/*
 * Queries the state of a mobile line through the store session. The activity wires its views to
 * ServiceButtonListener, ServiceItemClickListener, FocusListener and ServiceStateObserver, and
 * ServicesViewModel does the work: loadServices fills the profile's lines, query asks for one
 * line's state by picked service or typed number, and both publish through LiveData that the
 * observers read. The shared loading flag lets only one request run at a time, and task keeps the
 * latest one so onCleared can cancel it. Errors are turned into text by errorMessage, and session
 * problems can lead to the store login.
 */
package com.minobex.simple.activities.tienda.moviles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableValueLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.AccountSession;
import app.account.LookupTask;
import app.account.QueryTask;
import app.api.ApiException;
import app.base.ActivityHost;
import app.common.ApiClient;
import app.consumption.ActionHandler;
import app.mobile.service.ServiceButtonListener;
import app.mobile.service.ServiceItemClickListener;
import app.mobile.service.ServiceStateObserver;
import app.redes.listeners.FocusListener;
import app.task.CancellableTask;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.minobex.simple.R;
import com.minobex.simple.ServicelApp;
import com.minobex.simple.activities.tienda.login.LoginTiendaActivity;

import model.MobileService;

/**
 * Mobile services of the store profile: pick or type a number and query the line's state
 * (balance, plans, data...), optionally also sent by SMS.
 */
public class ServMovilesActivity extends ActivityHost {

    /** The views the screen's listeners and observers use. */
    public static final class Binding {
        public final View numberLayout;
        public final View numberInput;
        /** The number field, as the focus listener names it (it shows the saved numbers). */
        public final View autoCompleteInput;
        public final View consultButton;
        public final View smsCheckBox;
        public final View statusContainer;
        public final View emptyText;
        public final View backButton;

        Binding(ServMovilesActivity activity) {
            numberLayout = activity.findViewById(R.id.servNumberLayout);
            numberInput = activity.findViewById(R.id.servNumberInput);
            // The same view as numberInput, so both fields reach the one number field.
            autoCompleteInput = numberInput;
            consultButton = activity.findViewById(R.id.servConsult);
            smsCheckBox = activity.findViewById(R.id.servSms);
            statusContainer = activity.findViewById(R.id.servStatus);
            emptyText = activity.findViewById(R.id.servEmpty);
            backButton = activity.findViewById(R.id.servBack);
        }
    }

    /** Loads the profile's lines and queries one line's state through the store session. */
    public static final class ServicesViewModel extends ViewModel {
        /**
         * Starts false and is also the guard for both requests: loadServices and query return
         * without doing anything while it is true.
         */
        public final MutableValueLiveData loading = new MutableValueLiveData(false);
        public final MutableValueLiveData services = new MutableValueLiveData();
        public final MutableValueLiveData status = new MutableValueLiveData();
        public final MutableValueLiveData queryError = new MutableValueLiveData();
        public final MutableValueLiveData smsError = new MutableValueLiveData();
        public final MutableValueLiveData smsSent = new MutableValueLiveData();
        /**
         * Each request overwrites this, so onCleared cancels only the most recent one.
         */
        public CancellableTask task;

        public void loadServices() {
            if (Boolean.TRUE.equals(loading.getValue())) {
                return;
            }
            loading.setValue(true);
            // The handler's first field is used as the AccountSession and its second as the
            // ApiClient that runs the task.
            ActionHandler handler = ServicelApp.actionHandler;
            // Both callbacks clear loading before publishing, so an observer of services or
            // queryError already sees loading false.
            task = ((ApiClient) handler.second).enqueue(new QueryTask((AccountSession) handler.first, 1),
                    result -> {
                        loading.setValue(false);
                        services.setValue(result);
                    },
                    error -> {
                        loading.setValue(false);
                        queryError.setValue(error);
                    });
        }

        /** Queries the line; with sms the server also sends the state by SMS. */
        public void query(MobileService service, String number, boolean sms) {
            if (Boolean.TRUE.equals(loading.getValue())) {
                return;
            }
            loading.setValue(true);
            // Cleared before the request so the previous line's result is not left as the current
            // value while the new query runs.
            status.setValue(null);
            ActionHandler handler = ServicelApp.actionHandler;
            // A picked service takes priority: with a MobileService the lookup uses it with mode
            // 0, otherwise the typed number with mode 1; smsSent still reports number either way.
            LookupTask lookup = service != null
                    ? new LookupTask(handler, service, sms, 0)
                    : new LookupTask(handler, number, sms, 1);
            task = ((ApiClient) handler.second).enqueue(lookup,
                    result -> {
                        loading.setValue(false);
                        status.setValue(result);
                        // smsSent carries the number, not the result; with sms false only status
                        // changes on success.
                        if (sms) {
                            smsSent.setValue(number);
                        }
                    },
                    error -> {
                        loading.setValue(false);
                        (sms ? smsError : queryError).setValue(error);
                    });
        }

        public void clearStatus() {
            status.setValue(null);
        }

        @Override
        protected void onCleared() {
            if (task != null) {
                task.cancel();
            }
        }
    }

    public Binding binding;
    public ServicesViewModel viewModel;
    public MobileService selectedService;

    /** Text shown for a failed query: known codes get their own message. */
    public static String errorMessage(ApiException error) {
        String code = error.errorCode;
        if ("session_expired".equals(code)) {
            return "La sesión expiró, inicia sesión de nuevo";
        }
        if ("no_account".equals(code) || "invalid_credentials".equals(code)) {
            return "Inicia sesión en la tienda para consultar tus servicios";
        }
        if ("network_error".equals(code)) {
            return "Error de red, intente más tarde";
        }
        if ("service_unavailable".equals(code)) {
            return "Error inesperado, el servicio no está disponible";
        }
        return error.getMessage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serv_moviles);
        binding = new Binding(this);
        viewModel = new ViewModelProvider(this).get(ServicesViewModel.class);

        binding.backButton.setOnClickListener(new ServiceButtonListener(this, 0));
        ((TextInputLayout) binding.numberLayout).setEndIconOnClickListener(new ServiceButtonListener(this, 1));
        binding.consultButton.setOnClickListener(new ServiceButtonListener(this, 2));
        ((MaterialAutoCompleteTextView) binding.numberInput).setOnItemClickListener(new ServiceItemClickListener(this));
        binding.numberInput.setOnFocusChangeListener(new FocusListener(3, this));

        viewModel.queryError.observe(this, new ServiceStateObserver(this, 0));
        viewModel.smsError.observe(this, new ServiceStateObserver(this, 1));
        viewModel.loading.observe(this, new ServiceStateObserver(this, 2));
        viewModel.services.observe(this, new ServiceStateObserver(this, 3));
        viewModel.status.observe(this, new ServiceStateObserver(this, 4));
        viewModel.smsSent.observe(this, new ServiceStateObserver(this, 5));
        // Only on a fresh start: after rotation the retained view model still holds its values,
        // and the new observers receive them without a second request.
        if (savedInstanceState == null) {
            viewModel.loadServices();
        }
    }

    /** Shows a message where the line state goes. */
    public void showMessage(String message) {
        // The empty-state text view is reused for messages, and is made visible since it may be
        // hidden.
        TextView empty = (TextView) binding.emptyText;
        empty.setText(message);
        empty.setVisibility(View.VISIBLE);
    }

    /** A session problem: offers to log in again. */
    public void showSessionError(String message) {
        // The positive button opens the store login and finishes this screen, so it is not left on
        // the back stack behind the login; the negative button gets no listener.
        n8.MaterialAlertDialogBuilder builder = new n8.MaterialAlertDialogBuilder(this);
        ((i.AlertParams) builder.params).title = "Sesión de la tienda";
        ((i.AlertParams) builder.params).message = message;
        builder.withPositiveButton("Iniciar sesión", (dialog, which) -> {
            startActivity(new Intent(this, LoginTiendaActivity.class));
            finish();
        });
        builder.withNegativeButton("Cancelar");
        builder.applyParamsAndShow();
    }
}

/*
 * Runs the store login screen with two activity-scoped view models: LoginViewModel for the session
 * and PaymentViewModel for the profile's plans, history and refunds. onCreate builds one view
 * binding, routes six clickable views to LoginTiendaClickListener by index and seven LiveData
 * streams to LoginTiendaObserver by index. A further token observer ties the two models together:
 * a live session makes PaymentViewModel load the profile's plans.
 */
package com.minobex.simple.activities.tienda.login;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import app.base.ActivityHost;
import app.binding.ReceiptLayoutBinding;
import app.payment.PaymentViewModel;
import app.tienda.login.LoginTiendaClickListener;
import app.tienda.login.LoginTiendaObserver;
import app.tienda.login.LoginViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minobex.simple.R;

/**
 * Store login screen: log in with phone or e-mail, then the profile, the account's mobile numbers
 * (each can be removed) and the links to the services and recharge screens.
 */
public class LoginTiendaActivity extends ActivityHost {
    public static int initMarker;
    public static final int REQUEST_CODE = 1;

    public ReceiptLayoutBinding binding;
    /**
     * Not set in onCreate, so each new activity starts with it false.
     */
    public boolean emailMode;
    public LoginViewModel loginViewModel;
    public PaymentViewModel paymentViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_tienda);
        // Each findViewById result is cast to the type the binding's constructor expects, so a
        // view of another type in activity_login_tienda throws ClassCastException here, before
        // anything is wired.
        binding = new ReceiptLayoutBinding(
                (RelativeLayout) findViewById(R.id.tiendaHeader),
                (TextView) findViewById(R.id.tiendaAvatar),
                (Button) findViewById(R.id.tiendaBack),
                (MaterialCardView) findViewById(R.id.tiendaServiciosCard),
                (MaterialCardView) findViewById(R.id.tiendaRecargaCard),
                (MaterialButton) findViewById(R.id.tiendaLogin),
                (Button) findViewById(R.id.tiendaLogout),
                (MaterialCardView) findViewById(R.id.tiendaLoginCard),
                (TextInputEditText) findViewById(R.id.tiendaPassword),
                (TextInputEditText) findViewById(R.id.tiendaUser),
                (NestedScrollView) findViewById(R.id.tiendaProfileScroll),
                (LinearLayout) findViewById(R.id.tiendaPhones),
                (CheckBox) findViewById(R.id.tiendaRemember),
                (TextView) findViewById(R.id.tiendaPostpago),
                (TextView) findViewById(R.id.tiendaDireccion),
                (TextView) findViewById(R.id.tiendaMunicipio),
                (TextView) findViewById(R.id.tiendaProvincia),
                (TextView) findViewById(R.id.tiendaSexo),
                (TextInputLayout) findViewById(R.id.tiendaUserLayout),
                (TextView) findViewById(R.id.tiendaNombre),
                (TextView) findViewById(R.id.tiendaMovil));
        // One provider gives both view models scoped to this activity, so they survive rotation
        // and a login in progress is not restarted.
        ViewModelProvider provider = new ViewModelProvider(this);
        loginViewModel = provider.get(LoginViewModel.class);
        paymentViewModel = provider.get(PaymentViewModel.class);

        // The user field gets a custom end icon with the mail drawable; its clicks go to listener
        // index 3.
        binding.inputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        binding.inputLayout.setEndIconDrawable(R.drawable.ic_mail_24);
        // The index tells the shared listener class which view was clicked: 0 cancel, 1 and 2 the
        // two cards, 3 the end icon, 4 the primary button, 5 the footer.
        binding.cancelButton.setOnClickListener(new LoginTiendaClickListener(this, 0));
        ((MaterialCardView) binding.cardOne).setOnClickListener(new LoginTiendaClickListener(this, 1));
        ((MaterialCardView) binding.cardTwo).setOnClickListener(new LoginTiendaClickListener(this, 2));
        binding.inputLayout.setEndIconOnClickListener(new LoginTiendaClickListener(this, 3));
        binding.primaryButton.setOnClickListener(new LoginTiendaClickListener(this, 4));
        binding.footerView.setOnClickListener(new LoginTiendaClickListener(this, 5));

        // Each registration passes its own index, 0 to 6, so one observer class can tell the
        // plans, history, refund, loading, token, session and error streams apart.
        paymentViewModel.plans.observe(this, new LoginTiendaObserver(this, 0));
        paymentViewModel.history.observe(this, new LoginTiendaObserver(this, 1));
        paymentViewModel.refundResult.observe(this, new LoginTiendaObserver(this, 2));
        loginViewModel.loading.observe(this, new LoginTiendaObserver(this, 3));
        loginViewModel.token.observe(this, new LoginTiendaObserver(this, 4));
        loginViewModel.sessionState.observe(this, new LoginTiendaObserver(this, 5));
        loginViewModel.error.observe(this, new LoginTiendaObserver(this, 6));
        // Con sesión abierta se cargan los números del perfil
        loginViewModel.token.observe(this, token -> {
            // A null token skips the load; each new non-null token calls loadPlans, and a new
            // activity after rotation receives the current token again and reloads the plans.
            if (token != null) {
                paymentViewModel.loadPlans();
            }
        });
    }
}

/*
 * Recharges a mobile number through the store, with one PaymentViewModel behind the screen.
 * onCreate wires the toolbar's back and cart buttons and the submit button to
 * RechargeClickListener by index, and six of the model's LiveData streams, from the cart count to
 * pending data, to RechargeObserver. onResume reloads the profile each time the screen shows, and
 * openUrl hands a payment link to another app.
 */
package com.minobex.simple.activities.tienda.moviles;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.base.ActivityHost;
import app.mobile.service.RechargeClickListener;
import app.mobile.service.RechargeObserver;
import app.payment.PaymentViewModel;

import com.minobex.simple.R;

/**
 * Recharge of a mobile number through the store: number and amount, then payment by Transfermóvil
 * or EnZona; the toolbar shows the cart with its item count.
 */
public class TiendaRecargaActivity extends ActivityHost {

    /** The views the screen's listeners and observers use. */
    public static final class Binding {
        /**
         * Wraps the toolbar view in a StoreToolbar; kept as Object, so users cast it, as onCreate
         * does.
         */
        public final Object toolbar;
        public final View numberInput;
        public final View amountInput;
        public final View submitButton;

        Binding(TiendaRecargaActivity activity) {
            toolbar = new layout.StoreToolbar(activity.findViewById(R.id.recargaToolbar));
            numberInput = activity.findViewById(R.id.recargaNumero);
            amountInput = activity.findViewById(R.id.recargaImporte);
            submitButton = activity.findViewById(R.id.recargaEnviar);
        }
    }

    public Binding binding;
    /**
     * Both fields are set in onCreate to the same PaymentViewModel instance, so either name
     * reaches the same state.
     */
    public PaymentViewModel viewModel;
    public PaymentViewModel paymentViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tienda_recarga);
        binding = new Binding(this);
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        paymentViewModel = viewModel;

        layout.StoreToolbar toolbar = (layout.StoreToolbar) binding.toolbar;
        // Indices tell the shared listener which view was clicked: 0 back, 2 cart, 1 submit.
        toolbar.backButton.setOnClickListener(new RechargeClickListener(this, 0));
        toolbar.cartButton.setOnClickListener(new RechargeClickListener(this, 2));
        binding.submitButton.setOnClickListener(new RechargeClickListener(this, 1));

        viewModel.count.observe(this, new RechargeObserver(this, 0));
        viewModel.loading.observe(this, new RechargeObserver(this, 1));
        viewModel.orderCreated.observe(this, new RechargeObserver(this, 2));
        viewModel.paymentOutcome.observe(this, new RechargeObserver(this, 3));
        viewModel.message.observe(this, new RechargeObserver(this, 4));
        viewModel.pendingData.observe(this, new RechargeObserver(this, 5));
    }

    @Override
    protected void onResume() {
        // loadProfile runs on every resume, including the first one right after onCreate.
        super.onResume();
        // El contador del carrito se refresca al volver a la pantalla
        viewModel.loadProfile();
    }

    /** Opens the payment link in the app that handles it. */
    public void openUrl(String url) {
        try {
            // Uri.parse does no checking, so a link that no installed app can open throws
            // ActivityNotFoundException, which is shown as a long toast instead of ending the
            // screen.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No hay una aplicación disponible para abrir el pago.", Toast.LENGTH_LONG).show();
        }
    }
}

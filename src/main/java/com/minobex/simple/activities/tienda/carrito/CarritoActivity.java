package com.minobex.simple.activities.tienda.carrito;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActivityHost;
import app.cart.CartClickListener;
import app.cart.CartObserver;
import app.cart.OrderAdapter;
import app.listeners.ListenerDispatcher;
import app.payment.PaymentViewModel;

import com.minobex.simple.R;

/**
 * The store cart: its items and total, and paying it with Transfermóvil or EnZona; after the
 * payment app returns, the payment's state is queried.
 */
public class CarritoActivity extends ActivityHost {
    public static final int REQUEST_CODE = 2;

    /** The views the screen's listeners and observers use. */
    public static final class Binding {
        public final View itemList;
        public final View emptyView;
        public final View checkoutButton;
        public final View warning;
        public final TextView totalText;
        public final View loadingIndicator;
        public final View backButton;

        Binding(CarritoActivity activity) {
            itemList = activity.findViewById(R.id.carritoItems);
            emptyView = activity.findViewById(R.id.carritoEmpty);
            checkoutButton = activity.findViewById(R.id.carritoPagar);
            warning = activity.findViewById(R.id.carritoWarning);
            totalText = activity.findViewById(R.id.carritoTotal);
            loadingIndicator = activity.findViewById(R.id.carritoLoading);
            backButton = activity.findViewById(R.id.carritoBack);
        }
    }

    public Binding binding;
    public PaymentViewModel paymentViewModel;
    public OrderAdapter adapter;
    /** Set while a payment app is open, so returning queries the payment's state. */
    public boolean paymentLaunched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carrito);
        binding = new Binding(this);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        adapter = new OrderAdapter(new ListenerDispatcher(3, this));
        // The binding holds the list as a plain View, so it must be a RecyclerView in the layout.
        RecyclerView list = (RecyclerView) binding.itemList;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        binding.backButton.setOnClickListener(new CartClickListener(this, 0));
        binding.checkoutButton.setOnClickListener(new CartClickListener(this, 1));

        paymentViewModel.profileError.observe(this, new CartObserver(this, 0));
        paymentViewModel.profileResult.observe(this, new CartObserver(this, 1));
        paymentViewModel.profileBusy.observe(this, new CartObserver(this, 2));
        paymentViewModel.loading.observe(this, new CartObserver(this, 3));
        paymentViewModel.orderCreated.observe(this, new CartObserver(this, 4));
        paymentViewModel.statusResult.observe(this, new CartObserver(this, 5));
        paymentViewModel.message.observe(this, new CartObserver(this, 6));
        // Both results use the same observer kind, so a payment outcome and a checkout result are
        // handled the same way.
        paymentViewModel.paymentOutcome.observe(this, new CartObserver(this, 7));
        paymentViewModel.checkoutResult.observe(this, new CartObserver(this, 7));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the query, so only the first resume after the payment app
        // checks the status. Later resumes reload the profile instead.
        if (paymentLaunched) {
            // De vuelta de la app de pago: se consulta el estado de la orden
            paymentLaunched = false;
            paymentViewModel.checkPaymentStatus();
        } else {
            // A normal resume reloads the profile. A resume right after a payment does not.
            paymentViewModel.loadProfile();
        }
    }

    /** Enables paying only when the cart has items and nothing is loading. */
    public void updateViews() {
        // Both conditions are read at call time. This must run again whenever the item count or
        // the loading state changes.
        boolean busy = paymentViewModel.isLoading();
        binding.checkoutButton.setEnabled(!busy && adapter.getItemCount() > 0);
    }
}

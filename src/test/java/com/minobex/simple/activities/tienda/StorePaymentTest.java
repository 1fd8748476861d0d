package com.minobex.simple.activities.tienda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.minobex.simple.activities.tienda.carrito.CarritoActivity;
import com.minobex.simple.activities.tienda.login.LoginTiendaActivity;
import com.minobex.simple.activities.tienda.moviles.TiendaRecargaActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import session.SessionClient;
import standin.store.StoreServer;

/** J12: recharge a mobile service, put one in the cart, pay both (unpaid until the store says so). */
@RunWith(RobolectricTestRunner.class)
public class StorePaymentTest {

    private StoreServer server;
    private StoreServer.Account account;

    @Before
    public void startStore() throws Exception {
        server = StoreServer.start(0);
        account = server.addAccount("55512345", "clave123", "Ana Pérez");
        server.addService(account, "55598765", 15.5);
        SessionClient.current.httpClient.baseUrl = server.baseUrl();
    }

    @After
    public void stopStore() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view showing text inside root (a dialog's button). */
    private static boolean click(View root, String text) {
        ShadowLooper.idleMainLooper();
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Picks item 0 (Transfermóvil) of the "Pagar con" list. */
    private static void payWithTransfermovil() {
        Dialog methods = ShadowDialog.getLatestDialog();
        ListView list = methods.findViewById(android.R.id.list) != null
                ? methods.findViewById(android.R.id.list) : findList(methods.getWindow().getDecorView());
        list.performItemClick(list.getChildAt(0), 0, 0);
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void rechargeCartAndPay() throws Exception {
        LoginTiendaActivity login = Robolectric.buildActivity(LoginTiendaActivity.class).setup().get();
        ((TextInputEditText) login.binding.separatorView).setText("55512345");
        login.binding.inputEdit.setText("clave123");
        login.binding.primaryButton.performClick();
        waitFor(() -> login.loginViewModel.token.getValue() != null);

        // Recarga al carrito: el contador de la barra lo muestra
        TiendaRecargaActivity recarga = Robolectric.buildActivity(TiendaRecargaActivity.class).setup().get();
        ((TextInputEditText) recarga.binding.numberInput).setText("55598765");
        ((TextInputEditText) recarga.binding.amountInput).setText("250");
        recarga.binding.submitButton.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Añadir al carrito");
        TextView badge = ((layout.ApiSession) recarga.binding.toolbar).cartBadge;
        waitFor(() -> "1".contentEquals(badge.getText()));
        assertEquals(1, account.cart.size());
        assertEquals("1", badge.getText().toString());

        // Recarga pagada ya: se crea la orden (sin pagar) y se abre Transfermóvil
        recarga.binding.submitButton.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pagar ahora");
        payWithTransfermovil();
        waitFor(() -> server.payments.size() == 1);
        waitFor(() -> shadowOf(recarga).peekNextStartedActivity() != null);
        Intent opened = shadowOf(recarga).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(1, server.payments.values().iterator().next().get("estado").getAsInt());

        // Carrito: un artículo; pagarlo vacía el carrito de la tienda
        ActivityController<CarritoActivity> cart = Robolectric.buildActivity(CarritoActivity.class).setup();
        CarritoActivity carrito = cart.get();
        waitFor(() -> carrito.adapter.a() == 1);
        assertEquals("250.00 CUP", carrito.binding.totalText.getText().toString());
        carrito.binding.checkoutButton.performClick();
        payWithTransfermovil();
        waitFor(() -> carrito.paymentLaunched);
        assertEquals(2, server.payments.size());
        assertEquals(0, account.cart.size());

        // De vuelta de la app de pago: la tienda lo da por pagado y el saldo sube
        server.setPaid(true);
        cart.pause().resume();
        waitFor(() -> carrito.paymentViewModel.statusResult.getValue() != null);
        assertEquals("515.50", account.services.get(0).get("balance").getAsString());
    }
}

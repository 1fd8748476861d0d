package com.minobex.simple.activities.tienda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.mobile.MobileService;
import app.tienda.login.DialogClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.minobex.simple.activities.tienda.login.LoginTiendaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import session.SessionClient;
import standin.store.StoreServer;

/** J12: log in to the store (stand-in), see the profile's numbers, remove one. */
@RunWith(RobolectricTestRunner.class)
public class StoreLoginTest {

    private StoreServer server;
    private StoreServer.Account account;

    @Before
    public void startStore() throws Exception {
        server = StoreServer.start(0);
        account = server.addAccount("55512345", "clave123", "Ana Pérez");
        server.addService(account, "55512345", 120.0);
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

    @Test
    public void loginListsAndRemovesNumbers() throws Exception {
        LoginTiendaActivity activity = Robolectric.buildActivity(LoginTiendaActivity.class).setup().get();
        ((TextInputEditText) activity.binding.separatorView).setText("55512345");
        activity.binding.inputEdit.setText("clave123");
        activity.binding.primaryButton.performClick();

        waitFor(() -> activity.binding.rootLayout.getChildCount() == 2);
        assertNotNull(activity.loginViewModel.token.getValue());
        assertEquals(View.VISIBLE, activity.binding.scrollContent.getVisibility());
        assertEquals(2, activity.binding.rootLayout.getChildCount());
        TextView first = (TextView) activity.binding.rootLayout.getChildAt(0).findViewById(com.minobex.simple.R.id.value);
        assertEquals("55512345", first.getText().toString());

        // Confirmar la eliminación del segundo número
        MobileService second = (MobileService) ((List) activity.paymentViewModel.plans.getValue()).get(1);
        assertEquals("55598765", second.phone);
        new DialogClickListener(activity, second, 0).onClick(null, 0);
        waitFor(() -> activity.binding.rootLayout.getChildCount() == 1);
        assertEquals(1, account.services.size());
        assertEquals(1, activity.binding.rootLayout.getChildCount());

        // Cerrar sesión: la tienda cierra la sesión y el cliente olvida sus cookies
        activity.binding.footerView.performClick();
        waitFor(() -> server.log().contains("PUT /usuarios/perfil_api cerrar_session"));
        assertTrue(server.log().contains("PUT /usuarios/perfil_api cerrar_session"));
        assertNull(SessionClient.current.httpClient.cookieJar.getValue("sessionid"));
    }
}

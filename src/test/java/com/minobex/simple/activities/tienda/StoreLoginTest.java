/*
 * Tests the store client against a StoreServer seeded before each test with one account and two
 * mobile lines, with SessionClient pointed at its base URL. The login helper fills in the number
 * and password and waits until the login view model holds a token. The tests then read the profile
 * rows and each line's status, remove a line through its confirmation listener, and sign out,
 * checking both the server log and the session cookie. A separate test holds the account session's
 * lock to show that a login blocks until the lock is released. The last test puts one recharge in
 * the cart and pays for another directly, then checks out the cart; the server's paid flag decides
 * when the balance rises.
 */
package com.minobex.simple.activities.tienda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.account.AccountSession;
import app.account.LoginTask;
import app.api.ApiException;
import app.mobile.MobileService;
import app.tienda.login.DialogClickListener;
import app.tienda.login.LoginTiendaClickListener;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.minobex.simple.ServicelApp;
import com.minobex.simple.activities.tienda.carrito.CarritoActivity;
import com.minobex.simple.activities.tienda.login.LoginTiendaActivity;
import com.minobex.simple.activities.tienda.moviles.ServMovilesActivity;
import com.minobex.simple.activities.tienda.moviles.TiendaRecargaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayDeque;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import session.SessionClient;
import standin.store.StoreServer;

/**
 * J12: log in to the store (stand-in), see the profile's numbers and each line's state, remove one,
 * sign out; recharge a service, use the cart and pay (unpaid until the store says so).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreLoginTest {

    private StoreServer server;
    private StoreServer.Account account;

    @Before
    public void startStore() throws Exception {
        // Port 0 picks a free port; the client's base URL is set to it after seeding, so every
        // request in the test reaches this server.
        server = StoreServer.start(0);
        account = server.addAccount("55512345", "clave123", "Ana Pérez");
        // Each line gets a balance, minutes, SMS, data and an expiry; the second line's balance of
        // 15.5 is the base of the final 515.50.
        server.addService(account, "55512345", 120.0, "00:10:00", "20", "1.5 GB", "31/12/2026");
        server.addService(account, "55598765", 15.5, "00:05:00", "5", "300 MB", "15/06/2026");
        SessionClient.current.httpClient.baseUrl = server.baseUrl();
    }

    @After
    public void stopStore() {
        server.stop();
    }

    /**
     * Up to 250 rounds of looper idling and 20 ms sleeps, returning without failing on timeout;
     * the assertions that follow catch it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The number goes into the field bound as separatorView and the password into inputEdit,
     * matching the account seeded in startStore.
     */
    private static LoginTiendaActivity login() throws InterruptedException {
        LoginTiendaActivity activity = Robolectric.buildActivity(LoginTiendaActivity.class).setup().get();
        ((TextInputEditText) activity.binding.separatorView).setText("55512345");
        activity.binding.inputEdit.setText("clave123");
        activity.binding.primaryButton.performClick();
        waitFor(() -> activity.loginViewModel.token.getValue() != null);
        return activity;
    }

    @Test
    public void loginListsAndRemovesNumbers() throws Exception {
        LoginTiendaActivity activity = login();

        // The profile adds one row to rootLayout per service, so two children mean both seeded
        // lines have arrived.
        waitFor(() -> activity.binding.rootLayout.getChildCount() == 2);
        assertNotNull(activity.loginViewModel.token.getValue());
        assertEquals(View.VISIBLE, activity.binding.scrollContent.getVisibility());
        assertEquals(2, activity.binding.rootLayout.getChildCount());
        // Each row's value view holds the line's number, and the first row is the account's own
        // number.
        TextView first = (TextView) activity.binding.rootLayout.getChildAt(0).findViewById(com.minobex.simple.R.id.value);
        assertEquals("55512345", first.getText().toString());

        // Servicios móviles: cada línea muestra sus propios minutos, SMS, datos y vencimiento
        ServMovilesActivity moviles = Robolectric.buildActivity(ServMovilesActivity.class).setup().get();
        // Services load asynchronously; a non-null selection means the number list is ready.
        waitFor(() -> moviles.selectedService != null);
        for (String[] line : new String[][]{{"55512345", "00:10:00", "20", "1.5 GB", "31/12/2026"},
                {"55598765", "00:05:00", "5", "300 MB", "15/06/2026"}}) {
            ((MaterialAutoCompleteTextView) moviles.binding.numberInput).setText(line[0], false);
            // Each consult waits for a status value, then every field of that line must appear as
            // the exact text of some TextView under statusContainer.
            moviles.binding.consultButton.performClick();
            waitFor(() -> moviles.viewModel.status.getValue() != null);
            for (int i = 1; i < line.length; i++) {
                String value = line[i];
                // The expected value doubles as the assertion message, so a failure names the
                // missing field.
                assertNotNull(value, find(moviles.binding.statusContainer, v -> v instanceof TextView && value.contentEquals(((TextView) v).getText())));
            }
        }

        // Confirmar la eliminación del segundo número
        MobileService second = (MobileService) ((List) activity.paymentViewModel.plans.getValue()).get(1);
        assertEquals("55598765", second.phone);
        // Calls the confirmation listener directly with a null dialog, skipping the dialog UI, to
        // delete the second line.
        new DialogClickListener(activity, second, 0).onClick(null, 0);
        waitFor(() -> activity.binding.rootLayout.getChildCount() == 1);
        // The server's own record drops to one service as well as the screen.
        assertEquals(1, account.services.size());
        assertEquals(1, activity.binding.rootLayout.getChildCount());

        // Cerrar sesión: la tienda cierra la sesión y el cliente olvida sus cookies
        activity.binding.footerView.performClick();
        // Sign-out counts as done only once the server has logged the session-close call and the
        // client's cookie jar holds no sessionid.
        waitFor(() -> server.log().contains("PUT /usuarios/perfil_api cerrar_session")
                && SessionClient.current.httpClient.cookieJar.getValue("sessionid") == null);
        assertTrue(server.log().contains("PUT /usuarios/perfil_api cerrar_session"));
        assertNull(SessionClient.current.httpClient.cookieJar.getValue("sessionid"));
    }

    @Test
    public void emailToggleAndLoginWaitsForRunningOperation() throws Exception {
        // The toggle gives the field an email text keyboard.
        LoginTiendaActivity activity = Robolectric.buildActivity(LoginTiendaActivity.class).setup().get();
        // The toggle listener is invoked directly without a view; afterwards the field must
        // combine the text class with the email-address variation.
        new LoginTiendaClickListener(activity, 3).onClick(null);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                ((TextInputEditText) activity.binding.separatorView).getInputType());

        // A login waits while another store operation holds the session.
        AccountSession session = (AccountSession) ServicelApp.actionHandler.first;
        // Runs a real login on its own thread; an ApiException is ignored because the test only
        // checks whether an account gets set.
        Thread login = new Thread(() -> {
            try {
                new LoginTask(ServicelApp.actionHandler, "55512345", "clave123", false).call();
            } catch (ApiException ignored) {
            }
        });
        // While the test thread holds the session lock, the login thread must still be alive after
        // a one-second join, with no account set.
        session.lock.lock();
        try {
            login.start();
            login.join(1000);
            assertTrue(login.isAlive());
            assertNull(session.currentAccount);
        } finally {
            // Unlocking in finally lets the login go on even if an assertion above fails.
            session.lock.unlock();
        }
        // Allows up to ten seconds for the released login to finish and store the account.
        login.join(10000);
        assertNotNull(session.currentAccount);
    }

    /** The first view under the latest dialog that test accepts. */
    private static View inDialog(Predicate<View> test) {
        ShadowLooper.idleMainLooper();
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), test);
    }

    /** The first view under root that test accepts. */
    private static View find(View root, Predicate<View> test) {
        // Breadth-first search: each view is tested before its children are queued, so the
        // shallowest match is returned.
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(root);
        while (!views.isEmpty()) {
            View v = views.poll();
            if (test.test(v)) return v;
            // Only a ViewGroup has children; for any other view the loop condition fails at once.
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        // Returns null when nothing under root matches; clickInDialog would then throw
        // NullPointerException on it.
        return null;
    }

    private static void clickInDialog(String text) {
        // Matches the exact full text of a TextView in the latest dialog after idling the looper
        // so the dialog is shown.
        inDialog(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).performClick();
    }

    /** Picks item 0 (Transfermóvil) of the "Pagar con" list. */
    private static void payWithTransfermovil() {
        ListView list = (ListView) inDialog(v -> v instanceof ListView);
        // Clicking the row view at position 0 fires the list's item listener as a tap would.
        list.performItemClick(list.getChildAt(0), 0, 0);
    }

    @Test
    public void rechargeCartAndPay() throws Exception {
        login();

        // Recarga al carrito: el contador de la barra lo muestra
        TiendaRecargaActivity recarga = Robolectric.buildActivity(TiendaRecargaActivity.class).setup().get();
        ((TextInputEditText) recarga.binding.numberInput).setText("55598765");
        ((TextInputEditText) recarga.binding.amountInput).setText("250");
        // Submitting opens a dialog that offers adding to the cart or paying now.
        recarga.binding.submitButton.performClick();
        clickInDialog("Añadir al carrito");
        // The toolbar is cast to StoreToolbar to reach its cart badge.
        TextView badge = ((layout.StoreToolbar) recarga.binding.toolbar).cartBadge;
        // The badge changes only after the server call, so this waits until it reads 1.
        waitFor(() -> "1".contentEquals(badge.getText()));
        assertEquals(1, account.cart.size());
        assertEquals("1", badge.getText().toString());

        // Recarga pagada ya: se crea la orden (sin pagar) y se abre Transfermóvil
        recarga.binding.submitButton.performClick();
        clickInDialog("Pagar ahora");
        payWithTransfermovil();
        // Paying now creates a payment on the server and then opens an ACTION_VIEW intent; each is
        // waited for separately.
        waitFor(() -> server.payments.size() == 1);
        waitFor(() -> shadowOf(recarga).peekNextStartedActivity() != null);
        Intent opened = shadowOf(recarga).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The stored payment's estado is 1 at this point, before setPaid is ever called.
        assertEquals(1, server.payments.values().iterator().next().get("estado").getAsInt());

        // Carrito: un artículo; pagarlo vacía el carrito de la tienda
        ActivityController<CarritoActivity> cart = Robolectric.buildActivity(CarritoActivity.class).setup();
        CarritoActivity carrito = cart.get();
        waitFor(() -> carrito.adapter.getItemCount() == 1);
        // The cart holds only the 250 recharge added earlier, shown with two decimals and the
        // currency.
        assertEquals("250.00 CUP", carrito.binding.totalText.getText().toString());
        carrito.binding.checkoutButton.performClick();
        payWithTransfermovil();
        // Once the payment is launched, the server holds a second payment and the account's cart
        // is empty.
        waitFor(() -> carrito.paymentLaunched);
        assertEquals(2, server.payments.size());
        assertEquals(0, account.cart.size());

        // De vuelta de la app de pago: la tienda lo da por pagado y el saldo sube
        server.setPaid(true);
        // Pausing and resuming stands for coming back from the payment app; the wait below depends
        // on the resume producing a status result.
        cart.pause().resume();
        waitFor(() -> carrito.paymentViewModel.statusResult.getValue() != null);
        // Both 250 recharges of the second line, the direct one and the one from the cart, are
        // credited once paid: 15.50 + 250 + 250 = 515.50.
        assertEquals("515.50", account.services.get(1).get("balance").getAsString());
    }
}

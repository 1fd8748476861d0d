package app.ussd.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.coroutines.ObservableQuery;
import app.entities.BalanceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** J2: a parsed USSD balance reply is stored and reaches the observed balance of its SIM. */
@RunWith(RobolectricTestRunner.class)
public class UssdStoreTest {

    @Test
    public void savedReplyReachesTheObservedBalance() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UssdRepository repository = new UssdRepository(context);
        ObservableQuery balance = repository.observeInfo(1, "SALDO");
        AtomicReference<Object> seen = new AtomicReference<>();
        balance.observeForever((Observer) seen::set);

        assertTrue(repository.parseAndSave(1, "Saldo", "SALDO", "Saldo: 50.00 CUP. Linea activa."));

        long deadline = System.currentTimeMillis() + 10_000;
        while (!(seen.get() instanceof BalanceData) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no stored balance was observed", seen.get() instanceof BalanceData);
        BalanceData data = (BalanceData) seen.get();
        assertEquals(50.0, data.amount, 0.001);
        assertEquals("CUP", data.unit);
    }
}

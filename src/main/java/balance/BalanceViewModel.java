package balance;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.coroutines.ObservableQuery;
import app.ussd.store.UssdRepository;

/**
 * The stored balances, observed from the USSD database.
 */
public class BalanceViewModel extends AndroidViewModel {
    public final UssdRepository repository;

    public BalanceViewModel(Application application) {
        super(application);
        // Built from the application, not an activity, because the model outlives configuration
        // changes.
        this.repository = new UssdRepository(application);
    }

    /** The stored value of one type (SALDO, DATOS, ...) for a SIM, updated when it changes. */
    public ObservableQuery query(int simSlot, String type) {
        // Only reads. The values are written elsewhere under the same slot and type key.
        return repository.observeInfo(simSlot, type);
    }
}

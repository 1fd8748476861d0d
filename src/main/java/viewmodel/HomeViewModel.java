package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.coroutines.ObservableQuery;
import app.ussd.store.UssdRepository;

/**
 * Home tab's view model: the stored balances of a SIM, observed, and the saving of USSD replies.
 */
public class HomeViewModel extends AndroidViewModel {
    public final UssdRepository repository;

    public HomeViewModel(Application application) {
        super(application);
        this.repository = new UssdRepository(application);
    }

    /** The stored row of one service (SALDO, DATOS, ...) on a SIM, updated on every save. */
    public ObservableQuery getBalance(int simSlot, String type) {
        return repository.observeInfo(simSlot, type);
    }

    /** Parses a reply and queues its saving; false when nothing in it matched. */
    public boolean saveResponse(int simSlot, String label, String type, String message) {
        return repository.parseAndSave(simSlot, label, type, message);
    }
}

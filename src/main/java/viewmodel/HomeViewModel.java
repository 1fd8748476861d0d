package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorValueLiveData;

import app.coroutines.ObservableQuery;
import app.ussd.store.UssdRepository;

import java.util.HashMap;

/**
 * Home tab's view model: the stored balances of a SIM, observed, and the saving of USSD replies.
 */
public class HomeViewModel extends AndroidViewModel {
    public final UssdRepository repository;
    /** One observed value per service, and the chosen SIM's stored row it follows. */
    final HashMap<String, MediatorValueLiveData> balances = new HashMap<>();
    /**
     * Keyed like balances; holds the query each balance follows now, so that query can be
     * detached.
     */
    final HashMap<String, ObservableQuery> rows = new HashMap<>();

    public HomeViewModel(Application application) {
        super(application);
        this.repository = new UssdRepository(application);
    }

    /**
     * The stored row of one service (SALDO, DATOS, ...) on a SIM, updated on every save. The same
     * value for every slot: it follows the last slot asked for, so a SIM switch's observers show
     * that SIM's row only.
     */
    public MediatorValueLiveData getBalance(int simSlot, String type) {
        // One value per type across all slots, so observers stay attached when the SIM changes.
        MediatorValueLiveData balance = balances.computeIfAbsent(type, key -> new MediatorValueLiveData());
        ObservableQuery row = repository.observeInfo(simSlot, type);
        // The previous slot's query is detached first, or rows from two SIMs would mix into one
        // value.
        ObservableQuery old = rows.put(type, row);
        if (old != null) balance.removeSource(old);
        balance.addSource(row, balance::setValue);
        return balance;
    }

    /** Parses a reply and queues its saving; false when nothing in it matched. */
    public boolean saveResponse(int simSlot, String label, String type, String message) {
        return repository.parseAndSave(simSlot, label, type, message);
    }
}

/*
 * Builds the repository session from the app database's DAO and a single-thread executor, so tasks
 * queued on it run one at a time in submission order. onCleared shuts that executor down when the
 * view model is discarded.
 */
package app.transfer;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.minobex.simple.utils.ussd.db.AppDatabase;

import session.ApiSession;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TransferViewModel extends AndroidViewModel {

    public final ApiSession repository;
    public final HashMap cache = new HashMap<>();

    public TransferViewModel(Application application) {
        super(application);
        // The session is fully configured before it is assigned to the final field.
        ApiSession session = new ApiSession();
        session.dao = AppDatabase.getInstance(application).transferenciaDao();
        session.executor = Executors.newSingleThreadExecutor();
        repository = session;
}

    @Override
    protected void onCleared() {
        // Writes already queued still run; the thread ends after them.
        ((ExecutorService) repository.executor).shutdown();
    }
}

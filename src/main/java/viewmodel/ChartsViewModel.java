package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.consumption.ServiceRequest;

import com.minobex.simple.utils.ussd.db.AppDatabase;

/**
 * Charts tab's view model: where the reading history (consumo_historial) is read from.
 */
public class ChartsViewModel extends AndroidViewModel {
    public final Repository repository;

    public ChartsViewModel(Application application) {
        super(application);
        // The application, not an activity, opens the database, so the view model holds no
        // activity.
        this.repository = new Repository(AppDatabase.getInstance(application).consumoHistorialDao());
    }

    /** The history of readings: store is the consumo_historial DAO. */
    public static final class Repository {
        /**
         * Typed as ServiceRequest; the consumo_historial DAO is what fills it.
         */
        public final ServiceRequest store;

        public Repository(ServiceRequest store) {
            this.store = store;
        }
    }
}

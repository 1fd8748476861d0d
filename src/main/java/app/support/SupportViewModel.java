package app.support;

import android.app.Application;

import androidx.lifecycle.g0_2;

import app.repository.SupportRepository;

/**
 * Holds a repository created from the application context so it outlives activity recreation.
 */
public class SupportViewModel extends androidx.lifecycle.AndroidViewModel {

    public final SupportRepository repository;
    public final g0_2 messages;

    public SupportViewModel(Application application) {
        super(application);

        this.messages = new g0_2();
        this.repository = new SupportRepository(application);
    }

}

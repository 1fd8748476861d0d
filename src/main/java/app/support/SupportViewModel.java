/*
 * Holds, for the life of the view model, a SupportRepository built from the Application and a
 * separate MutableValueLiveData; SupportClickListener reaches the repository through this object.
 */
package app.support;

import android.app.Application;

import androidx.lifecycle.MutableValueLiveData;

import app.repository.SupportRepository;

public class SupportViewModel extends androidx.lifecycle.AndroidViewModel {

    public final SupportRepository repository;
    public final MutableValueLiveData messages;

    public SupportViewModel(Application application) {
        super(application);

        this.messages = new MutableValueLiveData();
        this.repository = new SupportRepository(application);
    }

}

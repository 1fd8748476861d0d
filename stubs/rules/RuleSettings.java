// The firewall apps list's view model as the background tasks see it
// (app.redes.listeners.AppListViewModel is the one subclass): the context, the rules store
// (store.primary is the firewall database, store.secondary its entity writer), and the three filter
// options of the apps list (only allowed apps, user apps, system apps); apply() filters the list
// again with them.
package rules;

import android.app.Application;
import android.content.Context;

import app.signal.ValuePair;

public abstract class RuleSettings extends androidx.lifecycle.AndroidViewModel {
    public final Context context;
    public ValuePair store;
    public boolean onlyAllowed;
    public boolean showUserApps;
    public boolean showSystemApps;

    public RuleSettings(Application application) {
        super(application);
        this.context = application.getApplicationContext();
    }

    /** The options changed: the list is filtered again. */
    public abstract void apply();
}

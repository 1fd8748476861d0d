// Stands in for the firewall's rule settings under a shortened name: the context and the rules
// store (store.primary is the firewall database), and the three filter options of the apps list
// (only blocked apps, system apps, hidden apps), kept in the "firewall_filter" preferences by apply().
package rules;

import android.content.Context;
import android.content.SharedPreferences;

import app.signal.ValuePair;

public final class RuleSettings {
    public final Context context;
    public final ValuePair store;
    public boolean firstOption;
    public boolean secondOption;
    public boolean thirdOption;

    public RuleSettings(Context context, ValuePair store) {
        this.context = context.getApplicationContext();
        this.store = store;
        SharedPreferences prefs = this.context.getSharedPreferences("firewall_filter", Context.MODE_PRIVATE);
        this.firstOption = prefs.getBoolean("only_blocked", false);
        this.secondOption = prefs.getBoolean("show_system", false);
        this.thirdOption = prefs.getBoolean("show_hidden", false);
    }

    /** Stores the three options. */
    public void apply() {
        context.getSharedPreferences("firewall_filter", Context.MODE_PRIVATE).edit()
                .putBoolean("only_blocked", firstOption)
                .putBoolean("show_system", secondOption)
                .putBoolean("show_hidden", thirdOption)
                .apply();
    }
}

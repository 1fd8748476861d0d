/*
 * Keeps the full installed-app list and a package-to-label map, and derives from them the list to
 * show and whether everything shown is allowed. The list and labels arrive from outside:
 * PostedTask kind 0 assigns allApps, merges the labels, clears loading and then calls
 * applyFilters. Each later change to query or to the inherited filter flags takes effect through
 * apply(), which reruns the same filter over allApps. Each pass publishes filteredApps and then
 * allIncluded, computed from the same result list.
 */
package app.redes.listeners;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableValueLiveData;

import com.minobex.simple.utils.firewall.dao.db.AppDatabase;

import app.signal.AppEntry;
import app.signal.TaggedHolder;
import app.signal.ValuePair;
import app.support.AuthParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import rules.RuleSettings;

/**
 * The firewall's apps list. The filter options are RuleSettings' onlyAllowed (only allowed apps),
 * showUserApps (user apps) and showSystemApps (system apps).
 */
public class AppListViewModel extends RuleSettings {
    public static final Pattern DIACRITIC_PATTERN = Pattern.compile("\\p{M}+");
    public final MutableValueLiveData allIncluded;
    public final Context appContext;
    public final MutableValueLiveData filteredApps = new MutableValueLiveData();
    public final MutableValueLiveData loading;
    public final HashMap labels;
    public final AuthParams iconLoader;
    public final TaggedHolder repository;
    /**
     * Stays null until the first load is delivered, and applyFilters does nothing while it is
     * null.
     */
    public ArrayList allApps;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Matched with String.contains against the stored label, so matching is case-sensitive; an
     * empty query turns the text filter off.
     */
    public String query;

    public AppListViewModel(Application application) {
        super(application);
        loading = new MutableValueLiveData(Boolean.FALSE);
        allIncluded = new MutableValueLiveData(Boolean.FALSE);
        labels = new HashMap();
        query = "";
        onlyAllowed = false;
        showUserApps = true;
        showSystemApps = true;
        appContext = application.getApplicationContext();
        repository = AppDatabase.getInstance(appContext).allowedAppDao();
        // The rules store: the firewall database and the DAO's entity writer.
        store = new ValuePair(repository.primary, repository.secondary);
        iconLoader = new AuthParams(appContext, 10);
    }

    @Override
    public final void onCleared() {
        // Stops the executor from taking new tasks; tasks already queued still run.
        executor.shutdown();
    }

    @Override
    public final void apply() {
        applyFilters();
    }

    public final void applyFilters() {
        // Before the first load, filteredApps and allIncluded keep whatever values they already
        // hold.
        if (allApps == null) return;
        ArrayList result = new ArrayList();
        Iterator iterator = allApps.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            AppEntry app = (AppEntry) obj;
            if (!query.isEmpty()) {
                String label = (String) labels.get(app.packageName);
                // An app with no label entry is dropped whenever a query is set. With query "Cam",
                // a label "Camera" passes, while "camera" and a missing label do not.
                if (label == null || !label.contains(query)) continue;
            }
            if (onlyAllowed && !app.allowed) continue;
            // System apps follow showSystemApps. All others follow showUserApps (user apps).
            boolean shown = app.isSystem ? showSystemApps : showUserApps;
            if (!shown) continue;
            result.add(app);
        }
        filteredApps.setValue(result);
        // Judged on the filtered list, not on allApps, so three shown apps that are all allowed
        // give true even if hidden apps are not allowed.
        updateAllIncluded(result);
    }

    // True only when the list is non-empty and every entry is allowed.
    public final void updateAllIncluded(List list) {
        boolean result = false;
        // An empty or null list gives false, so nothing shown never counts as all included.
        if (list != null && !list.isEmpty()) result = true;
        if (result) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if (((AppEntry) iterator.next()).allowed) continue;
                result = false;
                break;
            }
        }
        allIncluded.setValue(result);
    }
}

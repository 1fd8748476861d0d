/*
 * Firewall screen: lists the installed apps that may use the network, from AppListViewModel, and
 * reacts to its LiveData. onCreate builds the binding, the view model retained by
 * ViewModelProvider, the adapter and the listeners, whose kind numbers pick their branch. Four
 * observers update the views: loading, the filtered list, the all-included flag and the VPN
 * running state. loadApps fills allApps and labels off the main thread, posts them back, and then
 * applyFilters produces the filtered list. Both result launchers are field initializers, so they
 * are registered before the activity starts.
 */
package com.minobex.simple.activities.red;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.minobex.simple.R;
import com.minobex.simple.utils.firewall.dao.db.AppDatabase;
import com.minobex.simple.utils.firewall.services.FirewallVpn;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.binding.ActivityRedesBinding;
import app.coroutines.ProgressDialogs;
import app.coroutines.AllowedAppsQuery;
import app.listeners.ListenerDispatcher;
import app.redes.listeners.AppListViewModel;
import app.redes.listeners.EditorActionListener;
import app.redes.listeners.FocusListener;
import app.redes.listeners.InputWatcher;
import app.redes.listeners.RedesClickListener;
import app.redes.listeners.RedesObserver;
import app.redes.listeners.VpnStartListener;
import app.signal.AppEntry;
import apps.AppsAdapter;

/**
 * Firewall ("Red"): lists the installed apps that use the network, lets the user allow or block
 * each one (rules kept in the firewall database), search and filter the list, and start or stop
 * the firewall VPN after the user's consent.
 */
public class RedesActivity extends i.BaseActivity {

    public ActivityRedesBinding binding;
    public AppListViewModel viewModel;
    /** The view model as the filter popup's task reads its options. */
    public rules.RuleSettings ruleSettings;
    public AppsAdapter adapter;
    public PopupWindow filterPopup;
    /** VPN consent screen (StartActivityForResult). */
    public final ActivityResultLauncher vpnPermissionLauncher = registerForActivityResult(new f.ActivityResultContractOfKind(3), new VpnStartListener(this, 0));
    /** Notification permission, asked on API 33+ before starting the VPN. */
    public final ActivityResultLauncher notificationPermissionLauncher = registerForActivityResult(new f.ActivityResultContractOfKind(2), new VpnStartListener(this, 1));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityRedesBinding(getLayoutInflater().inflate(R.layout.activity_redes, null, false));
        setContentView(binding.rootView);

        viewModel = new ViewModelProvider(this).get(AppListViewModel.class);
        // The same object as viewModel, seen through its RuleSettings type.
        ruleSettings = viewModel;
        // Row actions from the adapter reach the view model through ListenerDispatcher kind 0.
        adapter = new AppsAdapter(this, new ListenerDispatcher(0, viewModel));
        binding.appsList.setLayoutManager(new LinearLayoutManager(this));
        binding.appsList.setAdapter(adapter);

        binding.backButton.setOnClickListener(new RedesClickListener(this, 0));
        binding.toggleButton.setOnClickListener(new RedesClickListener(this, 1));
        binding.clearSearchButton.setOnClickListener(new RedesClickListener(this, 2));
        binding.filterButton.setOnClickListener(new RedesClickListener(this, 3));
        binding.selectAllCheckBox.setOnClickListener(new RedesClickListener(this, 4));
        binding.searchInput.addTextChangedListener(new InputWatcher(0, this));
        binding.searchInput.setOnEditorActionListener(new EditorActionListener(0, this));
        binding.searchInput.setOnFocusChangeListener(new FocusListener(0, this));

        // The observers are tied to this activity's lifecycle. FirewallVpn.runningState is static,
        // so the toggle shows the VPN state again after the screen is re-created.
        viewModel.loading.observe(this, new RedesObserver(this, 0));
        viewModel.filteredApps.observe(this, new RedesObserver(this, 1));
        viewModel.allIncluded.observe(this, new RedesObserver(this, 2));
        FirewallVpn.runningState.observe(this, new RedesObserver(this, 3));

        // allApps stays null until the first load publishes. After a rotation the retained view
        // model still holds the list, so the package scan is not repeated.
        if (viewModel.allApps == null) {
            loadApps();
        }
    }

    /** Filters changed in the popup: the list is filtered again. */
    public void refresh() {
        viewModel.applyFilters();
    }

    /**
     * Reads the installed apps that may use the network (this app left out) and the stored rules
     * on the view model's executor, then publishes them on the main thread.
     */
    public void loadApps() {
        AppListViewModel model = viewModel;
        // Loading is set on the main thread before the task is queued, so the observer shows
        // progress at once.
        model.loading.setValue(Boolean.TRUE);
        model.executor.execute(() -> {
            PackageManager pm = model.appContext.getPackageManager();
            HashSet<String> allowed = new HashSet<>();
            // The stored rules are read synchronously on the executor thread. Only rules marked
            // allowed enter the set, so a package with no rule shows as not allowed.
            List<AppEntry> rules = (List<AppEntry>) ProgressDialogs.performBlocking(AppDatabase.getInstance(model.appContext), true, false, new AllowedAppsQuery(13));
            for (AppEntry rule : rules) {
                if (rule.allowed) {
                    allowed.add(rule.packageName);
                }
            }
            ArrayList<AppEntry> apps = new ArrayList<>();
            HashMap<String, String> labels = new HashMap<>();
            String own = model.appContext.getPackageName();
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                String pkg = info.packageName;
                // This app is left out, and so is any package without the INTERNET permission.
                if (pkg.equals(own)) continue;
                if (pm.checkPermission(Manifest.permission.INTERNET, pkg) != PackageManager.PERMISSION_GRANTED) continue;
                // The label is loaded once and used twice: as shown, and in search form. For the
                // search form, NFD splits accented letters and DIACRITIC_PATTERN removes the
                // marks, so "Cámara" becomes "camara".
                String label = String.valueOf(info.loadLabel(pm));
                // FLAG_SYSTEM marks apps installed in the system image; the result is kept on the
                // entry.
                boolean system = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                AppEntry entry = new AppEntry(pkg, label, system);
                entry.allowed = allowed.contains(pkg);
                apps.add(entry);
                // Labels are kept in the search form: no accents, lower case.
                labels.put(pkg, AppListViewModel.DIACRITIC_PATTERN
                        .matcher(Normalizer.normalize(label, Normalizer.Form.NFD))
                        .replaceAll("").toLowerCase(Locale.ROOT));
            }
            // Sorted by shown label, ignoring case, so "ajustes" comes before "Banco".
            Collections.sort(apps, (x, y) -> x.label.compareToIgnoreCase(y.label));
            // The results are published on the main handler so that LiveData and allApps change on
            // the UI thread. allApps is assigned before applyFilters, which reads it.
            model.mainHandler.post(() -> {
                model.allApps = apps;
                model.labels.putAll(labels);
                model.loading.setValue(Boolean.FALSE);
                model.applyFilters();
            });
        });
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed here so it does not outlive the activity window it was shown
        // over.
        if (filterPopup != null) {
            filterPopup.dismiss();
        }
        super.onDestroy();
    }
}

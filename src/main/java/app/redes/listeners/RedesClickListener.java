/*
 * Handles clicks on the RedesActivity screen, with id choosing the action. Id 0 returns to
 * MainActivity, 1 toggles the firewall VPN, 2 clears the search field, 3 builds and shows the
 * filter popup, and any other id applies the select-all box to every filtered app. Starting the
 * VPN may first go through the notification-permission launcher and then the VPN consent launcher.
 * VpnStartListener in this package repeats the same start sequence for those results. The popup's
 * three boxes share one DispatchTask, so any accepted change reruns the same filter step.
 */
package app.redes.listeners;

import apps.AppsAdapter;
import bindings.PopupFwFilterBinding;
import app.signal.AppEntry;
import app.coroutines.DispatchTask;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.minobex.simple.MainActivity;
import com.minobex.simple.R;
import com.minobex.simple.activities.red.RedesActivity;
import com.minobex.simple.utils.firewall.services.FirewallVpn;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import xc.LibraryHelpers;

public final class RedesClickListener implements View.OnClickListener {

    public final RedesActivity activity;
    public final int id;

    public RedesClickListener(RedesActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RedesActivity a;
        switch (id) {
            case 0:
                a = activity;
                a.startActivity(new Intent(a, MainActivity.class));
                // Finishing after the start removes this screen from the back stack.
                a.finish();
                break;
            case 1:
                a = activity;
                if (FirewallVpn.running) {
                    // The disabled flag is saved before stopping, so the stored state reads off
                    // even if the instance is missing.
                    FirewallVpn.saveEnabled(a, false);
                    FirewallVpn instance = FirewallVpn.instance;
                    // The static running flag can be set while no instance is held, and
                    // stopService still ends the service in that case.
                    if (instance != null) {
                        instance.stopVpn();
                    }
                    a.stopService(new Intent(a, FirewallVpn.class));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(a, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    a.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    // prepare returns null when the app already holds VPN consent, which allows an
                    // immediate start; otherwise the returned intent is the system consent prompt.
                    Intent vpnIntent = VpnService.prepare(a);
                    if (vpnIntent == null) {
                        FirewallVpn.saveEnabled(a, true);
                        FirewallVpn.sendCommand(a, "com.minobex.simple.firewall.START");
                    } else {
                        a.vpnPermissionLauncher.launch(vpnIntent);
                    }
                }
                break;
            case 2:
                a = activity;
                a.binding.searchInput.setText("");
                break;
            case 3:
                a = activity;
                LayoutInflater inflater = a.getLayoutInflater();
                View content = inflater.inflate(R.layout.popup_fw_filter, null, false);

                // viewId is updated before each lookup, so if one returns null the exception below
                // names the view that was missing.
                int viewId = R.id.optAllowed;
                CheckBox cbAllow = (CheckBox) LibraryHelpers.findChildViewById(content, viewId);
                if (cbAllow != null) {
                    viewId = R.id.optSystem;
                    CheckBox cbSystem = (CheckBox) LibraryHelpers.findChildViewById(content, viewId);
                    if (cbSystem != null) {
                        viewId = R.id.optUser;
                        CheckBox cbUser = (CheckBox) LibraryHelpers.findChildViewById(content, viewId);
                        if (cbUser != null) {
                            PopupFwFilterBinding binding = new PopupFwFilterBinding((LinearLayout) content, cbAllow, cbSystem, cbUser, 28);
                            // Boxes are set from the view model before listeners are attached, so
                            // these initial values do not run the apply task.
                            cbAllow.setChecked(a.viewModel.onlyAllowed);
                            cbUser.setChecked(a.viewModel.showUserApps);
                            cbSystem.setChecked(a.viewModel.showSystemApps);

                            // One task, with code 5 and the binding, is shared by all three
                            // listeners below.
                            DispatchTask applyTask = new DispatchTask(a, 5, binding);
                            cbAllow.setOnCheckedChangeListener(new ToggleListener(0, applyTask));
                            cbUser.setOnCheckedChangeListener(new FilterCheckListener(binding, 0, applyTask));
                            cbSystem.setOnCheckedChangeListener(new FilterCheckListener(binding, 1, applyTask));

                            PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            // The 8 dp elevation is converted to pixels: at density 2.75 it
                            // becomes 22 px, and the 4 dp offset below becomes 11 px.
                            window.setElevation(Math.round(8 * a.getResources().getDisplayMetrics().density));
                            window.setBackgroundDrawable(a.getDrawable(R.drawable.bg_fw_popup));

                            int offsetYPx = Math.round(4 * a.getResources().getDisplayMetrics().density);
                            window.showAsDropDown(a.binding.filterButton, 0, offsetYPx, Gravity.CENTER);
                            // The popup is kept on the activity so it can be reached after this
                            // click returns.
                            a.filterPopup = window;
                            break;
                        }
                    }
                }
                // Only reached when a lookup returned null; viewId still holds the id of the view
                // that failed.
                throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(viewId)));
            default:
                a = activity;
                AppListViewModel viewModel = a.viewModel;
                // The click has already toggled the box, so this is the new state to apply.
                boolean selectAll = a.binding.selectAllCheckBox.isChecked();
                List<AppEntry> apps = (List<AppEntry>) viewModel.filteredApps.getValue();
                if (apps != null && !apps.isEmpty()) {
                    ArrayList<AppEntry> changed = new ArrayList<>();
                    for (AppEntry app : apps) {
                        // Only entries whose flag differs are changed and collected: of 10 apps
                        // with 3 already matching, 7 go to the update task.
                        if (app.allowed != selectAll) {
                            app.allowed = selectAll;
                            changed.add(app);
                        }
                    }
                    viewModel.updateAllIncluded(apps);
                    if (!changed.isEmpty()) {
                        // No rule task is queued when every entry already matched.
                        viewModel.executor.execute(new RuleUpdateTask(viewModel, changed, 0));
                    }
                } else {
                    // Still called for a null or empty list, so the all-included state is
                    // refreshed in every case.
                    viewModel.updateAllIncluded(apps);
                }
                AppsAdapter adapter = a.adapter;
                int count = adapter.getItemCount();
                // The whole range is notified so that visible rows rebind with their new flags.
                adapter.notifyItemRangeChanged(0, count, null);
                break;
        }
    }
}

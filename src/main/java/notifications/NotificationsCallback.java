/*
 * Handles the results and switch changes of the notifications settings screen, with kind choosing
 * the branch in each method; arrow-form cases do not fall through, so their order does not matter.
 * onStateChanged reacts to a toggled switch by starting or stopping the speed monitor service,
 * turning progress notifications on or off, cancelling stored plan-expiration alarms, or
 * requesting contact permissions. It asks for POST_NOTIFICATIONS first where that is needed.
 * onComplete receives the outcome of permission and role requests and sets the matching switch to
 * agree with it.
 */
package notifications;

import app.coroutines.ProgressDialogs;

import android.Manifest;
import android.app.AlarmManager;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.lifecycle.Api29Helpers;

import com.minobex.simple.activities.settings.notifications.NotificationsActivity;
import com.minobex.simple.utils.monitor.SpeedMonitorService;

import compat.PermissionChecker;

import app.device.DeviceServices;

import app.results.ActivityResultData;
import results.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import state.StateListener;

public final class NotificationsCallback implements OnCompleteListener, StateListener {

  public final NotificationsActivity.NotificationsFragment fragment;
  public final int kind;
  public NotificationsCallback(NotificationsActivity.NotificationsFragment fragment,int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}
  @Override
  public void onComplete(Object data) {
    // Each branch casts data to its own type: a boolean for kind 6 and the default, a
    // permission-name-to-result map for kind 1, and an ActivityResultData for kind 0.
    switch (kind) {
      case 6 -> {
        boolean isActive = (boolean) data;
        // On true, the switch is checked and the monitor service is started with the same START
        // action that onStateChanged kind 2 uses; on false, the switch is only unchecked.
        if (isActive) {
          fragment.speedMonitorSwitch.setChecked(true);
          Intent serviceIntent = new Intent(fragment.hostActivity(), SpeedMonitorService.class);
          serviceIntent.setAction("com.minobex.simple.utils.monitor.action.START");
          fragment.hostActivity().startForegroundService(serviceIntent);
        } else {
          fragment.speedMonitorSwitch.setChecked(false);
        }
      }
      default -> {
        boolean isActive = (boolean) data;
        if (isActive) {
          fragment.progressSwitch.setChecked(true);
          ProgressDialogs.setEnabled(fragment.hostContext(), true);
        } else {
          fragment.progressSwitch.setChecked(false);
        }
      }
      case 1 -> {
        // The individual permission results are not read; the call screening role is requested
        // whenever it is not yet held.
        Map<String, Boolean> isGranted = (Map<String, Boolean>) data;
        Context context = fragment.hostContext();
        RoleManager roleManager = context.getSystemService(RoleManager.class);
        if (!Api29Helpers.isCallScreeningRoleHeld(roleManager)) {
          Intent intent = Api29Helpers.createCallScreeningRoleRequest(roleManager);
          fragment.roleRequestLauncher.launch(intent);
        }
      }
      case 0 -> {
        ActivityResultData result = (ActivityResultData) data;
        // Below Android 10 the role check is skipped and the switch is always unchecked; on 10 and
        // later it is unchecked only if the role is still not held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          RoleManager roleManager = fragment.hostContext().getSystemService(android.app.role.RoleManager.class);
          if (Api29Helpers.isCallScreeningRoleHeld(roleManager)) return;
        }
        fragment.roleSwitch.setChecked(false);
      }

    }
  }
  @Override
  public boolean onStateChanged(Object data) {
    switch (kind) {
      case 2 -> {
        boolean isEnabled = (boolean) data;
        if (isEnabled) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    PermissionChecker.checkSelfPermission(fragment.hostActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
              // Returns false after launching the permission request instead of starting the
              // service; below Android 13 no runtime permission is needed, so the service starts
              // at once.
              fragment.speedMonitorPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
              return false;
            }
          }
          Intent serviceIntent = new Intent(fragment.hostActivity(), SpeedMonitorService.class);
          serviceIntent.setAction("com.minobex.simple.utils.monitor.action.START");
          fragment.hostActivity().startForegroundService(serviceIntent);
        } else {
          fragment.hostActivity().stopService(new Intent(fragment.hostActivity(), SpeedMonitorService.class));
        }
        return true;
      }
      case 4 -> {
        boolean isActive = (boolean) data;
        if (isActive) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    PermissionChecker.checkSelfPermission(fragment.hostActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
              // Same gate as kind 2: progress notifications are enabled only when the permission
              // is already granted or not needed.
              fragment.progressPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
              return false;
            }
          }
          Context context = fragment.hostContext();
          ProgressDialogs.setEnabled(context, true);
        } else {
          ProgressDialogs.setEnabled(fragment.hostContext(), false);

        }
        return true;
      }
      case 3 -> {
        boolean isActive = (boolean) data;
        DeviceServices packageExpirationManager;
        if (!isActive) {
          packageExpirationManager = new DeviceServices(fragment.hostContext(), 0);
          // Keys have the form package_slot; the stored set is copied before iterating because the
          // prefs are cleared at the end.
          var prefs = packageExpirationManager.context.getSharedPreferences("plan_expiration_prefs", Context.MODE_PRIVATE);
          Set<String> keys = new HashSet<>(prefs.getStringSet("known_keys", new HashSet<>()));
          for (String key : keys) {
            // Splits at the first underscore only, so "com.example_1" gives package "com.example"
            // and slot 1; keys without an underscore, or with a non-numeric slot, are skipped.
            String[] parts = key.split("_", 2);
            if (parts.length != 2)
              continue;

            String pkg = parts[0];
            int simSlot;
            try {
              simSlot = Integer.parseInt(parts[1]);
            } catch (NumberFormatException e) {
              continue;
            }

            AlarmManager alarmManager = (AlarmManager) packageExpirationManager.context.getSystemService(Context.ALARM_SERVICE);

            // Both expiration intents, types 0 and 1, are cancelled for each package and slot.
            alarmManager.cancel(packageExpirationManager.createExpirationIntent(simSlot,0,pkg));
            alarmManager.cancel(packageExpirationManager.createExpirationIntent(simSlot,1,pkg));

          }
          // Clearing the whole file drops known_keys along with every other entry.
          prefs.edit().clear().apply();

        }
        return true;
      }
      default -> {
        boolean isActive = (boolean) data;
        if (isActive) {

          // Below Android 10, turning the switch on is refused with a toast and a return of false.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Toast.makeText(fragment.hostContext(), "Requiere Android 10 o superior", Toast.LENGTH_SHORT).show();
            return false;
          }
          // Android 13+: también pedimos POST_NOTIFICATIONS
          List<String> perms = new ArrayList<>();
          perms.add(Manifest.permission.READ_CONTACTS);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms.add(Manifest.permission.POST_NOTIFICATIONS);
          }
          // Only requests the permissions and returns true; turning the switch off requests
          // nothing.
          fragment.permissionsLauncher.launch(perms.toArray(new String[0]));
        }

        return true;
      }
    }
  }
}

/*
 * Handles every home-screen click; `actionId` picks the action. Most actions queue USSD balance
 * queries through fragment.loadPlans, passing a LinkedList of UssdRequest codes in run order plus
 * a flag. That flag comes from the "useTelephonyManager" preference or is forced true. Other
 * actions open another activity and finish the current one, switch the active SIM slot, start the
 * call-a-contact flow, or expand and collapse sections. Several actions check
 * fragment.isViewReady() first, and the SIM switch and full refresh refuse to run while
 * ussdExecutor.restarted is set.
 */
package app.home;

import app.coroutines.ProgressDialogs;

import app.sim.SimCardManager;
import app.sim.UssdRequest;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.minobex.simple.activities.recarga.RecargaActivity;
import com.minobex.simple.activities.red.RedesActivity;
import com.minobex.simple.activities.settings.SettingsActivity;
import com.minobex.simple.activities.signal.SignalActivity;
import com.minobex.simple.activities.tienda.login.LoginTiendaActivity;
import com.minobex.simple.activities.transferir.TransferActivity;
import com.minobex.simple.ui.home.HomeFragment;
import com.minobex.simple.utils.notifications.balances.BalancesNotificationService;

import app.permissions.PermissionChecker;

import app.transitions.FadeTransition;
import app.transitions.Transition;
import app.transitions.TransitionUtils;

import app.prefs.PrefsNames;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

public final class HomeClickListener implements View.OnClickListener {
  public final int actionId;
  public final HomeFragment fragment;

  public HomeClickListener(HomeFragment fragment, int actionId) {
    this.actionId = actionId;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (actionId) {
      case 0: {
        // The recharge choice comes from the spinner; with no choice or no view, the click does
        // nothing.
        final SimChoice choice = fragment.rechargeOption;
        if (fragment.isViewReady() && choice != null) {
          String ussdCode = "*234*3*1*".concat(choice.code);
          if (ussdCode == null) {
            Toast.makeText(fragment.requireContext(), "Selección inválida", Toast.LENGTH_SHORT).show();
            return;
          }
          // Sends one request with id 19 built from the selected code. The flag is forced true
          // here, whatever the preference says.
          fragment.loadPlans(new LinkedList<UssdRequest>(Collections.unmodifiableList(new ArrayList(Collections.singletonList(new UssdRequest(19, ussdCode))))), true);
          return;
        }
        break;
      }
      case 1: {
        fragment.loadPlans(new LinkedList<UssdRequest>(Arrays.asList(new UssdRequest(2))), fragment.prefs.prefs.getBoolean("useTelephonyManager", false));
        break;
      }
      case 2: {
        fragment.loadPlans(new LinkedList<UssdRequest>(Arrays.asList(new UssdRequest(4))), fragment.prefs.prefs.getBoolean("useTelephonyManager", false));
        break;
      }
      case 3: {
        fragment.loadPlans(new LinkedList<UssdRequest>(Arrays.asList(new UssdRequest(3))), fragment.prefs.prefs.getBoolean("useTelephonyManager", false));
        break;
      }
      case 4: {
        if (fragment.isViewReady()) {
          // A full refresh is refused while a query is still marked as running, so two queues
          // don't overlap.
          if (fragment.ussdExecutor.restarted) {
            Toast.makeText(fragment.requireContext(), "Hay una consulta en ejecución", Toast.LENGTH_LONG).show();
            return;
          }
          // The full refresh runs six requests in this fixed order: 1, 5, 2, 3, 4, then 15.
          fragment.loadPlans(new LinkedList<UssdRequest>(Arrays.asList(new UssdRequest(1), new UssdRequest(5), new UssdRequest(2), new UssdRequest(3), new UssdRequest(4), new UssdRequest(15))), fragment.prefs.prefs.getBoolean("useTelephonyManager", false));
        }
        break;
      }
      case 5: {
        fragment.loadPlans(new LinkedList<UssdRequest>(Arrays.asList(new UssdRequest(15))), fragment.prefs.prefs.getBoolean("useTelephonyManager", false));
        break;
      }
      case 6: {
        // Each navigation action starts the target activity, then finishes the host, so Back
        // doesn't return to this screen.
        fragment.startActivity(new Intent(fragment.requireActivity(), SettingsActivity.class));
        fragment.requireActivity().finish();
        break;
      }
      case 7: {
        fragment.startActivity(new Intent(fragment.requireActivity(), TransferActivity.class));
        fragment.requireActivity().finish();
        break;
      }
      case 8: {
        fragment.startActivity(new Intent(fragment.requireActivity(), RecargaActivity.class));
        fragment.requireActivity().finish();
        break;
      }
      case 9: {
        // This query always passes true instead of reading the preference.
        fragment.loadPlans(new LinkedList<UssdRequest>(Arrays.asList(new UssdRequest(18))), true);
        break;
      }
      case 10: {
        if (fragment.isViewReady()) {
          if (fragment.ussdExecutor.restarted) {
            Toast.makeText(fragment.requireContext(), "Espera a que termine la consulta actual", Toast.LENGTH_SHORT).show();
            return;
          }
          // Slot 1 flips to 2, and any other stored value (2, or an unset 0) flips to 1.
          int newSlot = fragment.prefs.selectedSimSlot() == 1 ? 2 : 1;
          SimCardManager newMgr = new SimCardManager(fragment.requireActivity(), newSlot);
          // The switch is committed only when the other slot's manager is available and not in
          // fallback mode; otherwise the current SIM stays active.
          if (newMgr.isAvailable() && !newMgr.usingFallback) {
            // The fragment's manager, the saved slot, the toggle UI and the balance observers are
            // all moved to the new slot, so later queries and displays agree.
            fragment.simManager = newMgr;
            fragment.prefs.prefs.edit().putInt("selected_sim_slot", newSlot).apply();
            fragment.simToggleHelper.selectSim(newSlot);
            fragment.observeBalances(newSlot);
            Context ctx = fragment.requireContext();
            // If the balances notification is enabled, its service is stopped and restarted after
            // the slot change.
            if (ctx.getApplicationContext().getSharedPreferences(PrefsNames.getDefaultName(ctx.getApplicationContext()), Context.MODE_PRIVATE).getBoolean("balances_notification_enabled", false)) {
              ctx.getApplicationContext().stopService(new Intent(ctx.getApplicationContext(), BalancesNotificationService.class));
              ProgressDialogs.startBalancesService(ctx);
            }
          } else {
            Toast.makeText(fragment.requireContext(), "Solo se detectó una SIM en este dispositivo" + newSlot, Toast.LENGTH_SHORT).show();
          }
        }
        break;
      }
      case 11: {
        if (fragment.isViewReady()) {
          if (fragment.selectedPlan == null) {
            Toast.makeText(fragment.requireContext(), "Selecciona el tipo de llamada", Toast.LENGTH_SHORT).show();
            return;
          }
          // With contacts access the picker opens at once; without it, READ_CONTACTS is requested
          // instead.
          if (PermissionChecker.check(fragment.requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            fragment.permissionLauncher.launch(intent);
          } else {
            fragment.pickerLauncher.launch(Manifest.permission.READ_CONTACTS);
          }
        }
        break;
      }
      case 12: {
        fragment.loadPlans(new LinkedList<UssdRequest>(Arrays.asList(new UssdRequest(1), new UssdRequest(5))), fragment.prefs.prefs.getBoolean("useTelephonyManager", false));
        break;
      }
      case 13: {
        fragment.startActivity(new Intent(fragment.requireActivity(), RedesActivity.class));
        fragment.requireActivity().finish();
        break;
      }
      case 14: {
        fragment.startActivity(new Intent(fragment.requireActivity(), SignalActivity.class));
        fragment.requireActivity().finish();
        break;
      }
      case 15: {
        fragment.startActivity(new Intent(fragment.requireActivity(), LoginTiendaActivity.class));
        fragment.requireActivity().finish();
        break;
      }
      case 16: {
        if (fragment.isViewReady()) {
          // A 300 ms fade is begun on the root before the visibility flip, so the change is
          // animated.
          Transition transition = new FadeTransition();
          transition.setDuration(300L);
          TransitionUtils.begin(fragment.binding.rootLayout, transition);
          // The arrow rotates to 90 degrees when the section is shown and back to 0 when it is
          // hidden, in step with the fade.
          if (fragment.binding.collapsibleSection.getVisibility() == View.VISIBLE) {
            fragment.binding.collapsibleSection.setVisibility(View.GONE);
            fragment.binding.collapseArrow.animate().rotation(0).setDuration(300).start();
          } else {
            fragment.binding.collapsibleSection.setVisibility(View.VISIBLE);
            fragment.binding.collapseArrow.animate().rotation(90).setDuration(300).start();
          }
        }
        break;
      }
      default: {
        // The catch-all action toggles the services panel the same way, including any id above 16.
        if (fragment.isViewReady()) {
          Transition transition = new FadeTransition();
          transition.setDuration(300L);
          TransitionUtils.begin(fragment.binding.contServices.contentServicios, transition);
          if (fragment.binding.contServices.contentServicios.getVisibility() == View.VISIBLE) {
            fragment.binding.contServices.contentServicios.setVisibility(View.GONE);
            fragment.binding.contServices.btnExpandServices.animate().rotation(0).setDuration(300).start();
          } else {
            fragment.binding.contServices.contentServicios.setVisibility(View.VISIBLE);
            fragment.binding.contServices.btnExpandServices.animate().rotation(90).setDuration(300).start();
          }
        }
        break;
      }
    }
  }
}

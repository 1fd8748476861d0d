/*
 * Handles activity and permission results for the home screen's call-a-contact flow, and supplies
 * the fragment's SIM manager through get(). `kind` selects the branch. Branch 0 reads a picked
 * contact and either dials it or requests CALL_PHONE. Branch 1 opens the phone contact picker once
 * contacts access is granted. The default branch handles the CALL_PHONE result using the number
 * parked in fragment.phoneNumber.
 */
package app.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.minobex.simple.ui.home.HomeFragment;

import contacts.ContactUtils;
import app.permissions.PermissionChecker;
import app.results.ActivityResultData;
import app.results.OnCompleteListener;
import app.util.SimSupplier;
import app.util.NamedPair;

public final class HomeCallbacks implements OnCompleteListener, SimSupplier {
  public final int kind;
  public final HomeFragment fragment;

  public HomeCallbacks(HomeFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public Object get() {
    return fragment.simManager;
  }

  @Override
  public void onResult(Object value) {
    switch (kind) {
      case 0: {
        // The result is dereferenced without a null check, so a result object is required.
        ActivityResultData result = (ActivityResultData) value;
        if (fragment.isViewReady() && result.resultCode == Activity.RESULT_OK) {
          Intent data = result.data;
          if (data != null && data.getData() != null) {
            // readContact returns the name as first and the number as second; only the number is
            // used further on.
            NamedPair contact = ContactUtils.readContact(fragment.requireContext(), data.getData());
            String name = (String) contact.first;
            String number = (String) contact.second;
            if (number == null) {
              Toast.makeText(fragment.requireContext(), "El contacto no tiene un número válido", Toast.LENGTH_SHORT).show();
              return;
            }
            // Dialing also requires a chosen call type in selectedPlan; without one the picked
            // contact is dropped silently.
            if (fragment.isViewReady() && fragment.selectedPlan != null) {
              if (PermissionChecker.check(fragment.requireContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                fragment.callNumber(number);
              } else {
                // The number is parked on the fragment so the default branch can dial it after the
                // permission answer.
                fragment.phoneNumber = number;
                fragment.activityLauncher.launch(Manifest.permission.CALL_PHONE);
              }
            }
          }
        }
        break;
      }
      case 1: {
        Boolean granted = (Boolean) value;
        if (fragment.isViewReady()) {
          // `granted` is auto-unboxed, so a null Boolean would throw here.
          if (granted) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            fragment.permissionLauncher.launch(intent);
          } else {
            Toast.makeText(fragment.requireContext(), "Se necesita acceso a los contactos", Toast.LENGTH_SHORT).show();
          }
        }
        break;
      }
      default: {
        Boolean granted = (Boolean) value;
        // The pending number is taken and cleared before any check, so it is consumed once even if
        // the view is gone.
        String number = fragment.phoneNumber;
        fragment.phoneNumber = null;
        if (fragment.isViewReady()) {
          // If permission is granted but no number is pending, nothing happens and no toast is
          // shown.
          if (granted && number != null) {
            fragment.callNumber(number);
          } else if (!granted) {
            Toast.makeText(fragment.requireContext(), "Se necesita permiso para realizar llamadas", Toast.LENGTH_SHORT).show();
          }
        }
        break;
      }
    }
  }
}

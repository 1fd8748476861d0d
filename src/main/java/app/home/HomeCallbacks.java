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
import app.util.DragHandleListener;
import app.util.NamedPair;

/**
 * A single class serves several callbacks, and kind picks which branch of onResult runs.
 */
public final class HomeCallbacks implements OnCompleteListener, DragHandleListener {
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

  /**
   * The meaning of value depends on kind: 0 expects an ActivityResultData from the contact picker,
   * 1 and every other kind expect the Boolean result of a permission request.
   */
  @Override
  public void onResult(Object value) {
    switch (kind) {
      case 0: {
        ActivityResultData arg = (ActivityResultData) value;
        HomeFragment this_ = fragment;
        if (this_.isViewReady() && arg.resultCode == Activity.RESULT_OK) {
          Intent data = arg.data;
          if (data != null && data.getData() != null) {
            NamedPair contact = ContactUtils.readContact(this_.requireContext(), data.getData());
            String name = (String) contact.first;
            String number = (String) contact.second;
            // A contact without a number stops here with a toast, and no call or permission
            // request follows.
            if (number == null) {
              Toast.makeText(this_.requireContext(), "El contacto no tiene un número válido", Toast.LENGTH_SHORT).show();
              return;
            }
            // isViewReady is checked again because the contact query runs between the first check
            // and this one.
            if (this_.isViewReady() && this_.selectedPlan != null) {
              if (PermissionChecker.check(this_.requireContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                this_.callNumber(number);
              } else {
                // The number is kept on the fragment so the CALL_PHONE result handler in the
                // default branch can place the call once permission is granted.
                this_.phoneNumber = number;
                this_.activityLauncher.launch(Manifest.permission.CALL_PHONE);
              }
            }
          }
        }
        break;
      }
      case 1: {
        Boolean granted = (Boolean) value;
        HomeFragment this_ = fragment;
        if (this_.isViewReady()) {
          if (granted) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            this_.permissionLauncher.launch(intent);
          } else {
            Toast.makeText(this_.requireContext(), "Se necesita acceso a los contactos", Toast.LENGTH_SHORT).show();
          }
        }
        break;
      }
      default: {
        Boolean granted = (Boolean) value;
        HomeFragment this_ = fragment;
        // phoneNumber is read and cleared before the view check, so a pending number is used at
        // most once even when the view is gone.
        String number = this_.phoneNumber;
        this_.phoneNumber = null;
        if (this_.isViewReady()) {
          // A grant with no pending number does nothing, and a denial always shows the toast.
          if (granted && number != null) {
            this_.callNumber(number);
          } else if (!granted) {
            Toast.makeText(this_.requireContext(), "Se necesita permiso para realizar llamadas", Toast.LENGTH_SHORT).show();
          }
        }
        break;
      }
    }
  }
}

package callbacks;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.signal.TaggedHolder;

/**
 * Runs a USSD request of the Plans tab once the phone permissions (calls and phone state) are
 * granted, asking for them first when they are missing.
 */
public final class UssdCallbacks {
    private static final String[] PERMISSIONS = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};

    public final Fragment fragment;

    public UssdCallbacks(Fragment fragment) {
        this.fragment = fragment;
    }

    public void execute(TaggedHolder holder) {
        // Every permission is checked. One missing permission is enough to ask for the whole list
        // again.
        boolean granted = true;
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            holder.onPermissionsGranted();
            return;
        }
        // Registered by key on the activity's registry, since the fragment is already created.
        final ActivityResultLauncher[] launcher = new ActivityResultLauncher[1];
        launcher[0] = fragment.requireActivity().getActivityResultRegistry().register("planes_ussd_permisos",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // The launcher is unregistered on the first result, so the key is free for the
                    // next request and the registry drops this callback.
                    launcher[0].unregister();
                    boolean all = true;
                    for (Object value : result.values()) {
                        // An entry that is missing or false counts as denied.
                        if (!Boolean.TRUE.equals(value)) all = false;
                    }
                    // The fragment may have been removed while the dialog was open. Then neither
                    // holder method is called.
                    if (!fragment.isAdded()) return;
                    if (all) {
                        holder.onPermissionsGranted();
                    } else {
                        holder.onPermissionsDenied();
                    }
                });
        launcher[0].launch(PERMISSIONS);
    }
}

/*
 * Dialog button handler for the settings host. Kind 0 opens the support screen and finishes the
 * current Activity; any other kind tries to open the system radio info screen.
 */
package app.settings.clicks;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.Toast;

import com.minobex.simple.activities.settings.SettingsActivity;
import com.minobex.simple.activities.support.SupportActivity;

import java.util.List;

public final class SupportDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final SettingsActivity.SettingsHost owner;

    public SupportDialogListener(SettingsActivity.SettingsHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                owner.startIntent(new Intent(owner.requireActivity(), SupportActivity.class));
                owner.requireActivity().finish();
                return;
            default:
                try {
                    final Intent intent = new Intent("android.intent.action.MAIN");
                    // The radio info activity is addressed in the phone package on Android 11 and
                    // later, and in the settings package before that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        intent.setClassName("com.android.phone", "com.android.phone.settings.RadioInfo");
                    } else {
                        intent.setClassName("com.android.settings", "com.android.settings.RadioInfo");
                    }
                    // Resolving first lets devices without that activity get a toast instead of a
                    // failed launch.
                    List<ResolveInfo> resolve = owner.requireActivity().getPackageManager().queryIntentActivities(intent, 0);
                    if (resolve.size() > 0) {
                        owner.startIntent(intent);
                    } else {
                        Toast.makeText(owner.requireContext(), "No es posible acceder a esta función en su dispositivo", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception while resolving or launching shows a different toast from the
                    // not-found case, and the stack trace is printed.
                    Toast.makeText(owner.requireContext(), "Su dispositivo no es compatible con esta función", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return;
        }
    }
}

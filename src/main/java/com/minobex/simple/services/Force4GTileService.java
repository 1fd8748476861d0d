/*
 * A Quick Settings tile, always drawn inactive, whose tap opens the system RadioInfo activity and
 * collapses the shade. The package of that activity depends on the Android version. A toast is
 * shown when no matching activity resolves or when launching it throws.
 */
package com.minobex.simple.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.widget.Toast;

import com.minobex.simple.R;

public class Force4GTileService extends TileService {

    @Override
    public void onStartListening() {
        super.onStartListening();
        var tile = getQsTile();
        tile.setState(Tile.STATE_INACTIVE);
        tile.setLabel("Forzar 4G");
        tile.setIcon(Icon.createWithResource(this, R.drawable.ic_4g_24));
        tile.updateTile();
    }

    @Override
    public void onClick() {
        super.onClick();
        try {
            var intent = new Intent(Intent.ACTION_MAIN);
            // From API 30 (R) the activity lives in the phone package; earlier versions use the
            // settings package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                intent.setClassName("com.android.phone", "com.android.phone.settings.RadioInfo");
            else intent.setClassName("com.android.settings", "com.android.settings.RadioInfo");

            // A null resolution means no installed activity matches, so the user gets a toast
            // instead of a failed launch.
            if (intent.resolveActivity(getPackageManager()) != null) {
                var pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                // From API 34 the PendingIntent overload is used. Older versions take the plain
                // Intent, which needs FLAG_ACTIVITY_NEW_TASK because a service has no task of its
                // own.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startActivityAndCollapse(pIntent);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityAndCollapse(intent);
                }
            } else {
                Toast.makeText(this, "No es posible acceder a esta función en su dispositivo", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            // Any exception thrown while building or launching the intent ends here, with a toast
            // and a logged stack trace.
            Toast.makeText(this, "Su dispositivo no es compatible con esta función", Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
    }
}

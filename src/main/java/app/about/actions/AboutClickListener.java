/*
 * Handles a click on the about screen by action code: 0 opens the project web page in a viewer,
 * and every other code opens a mail composer addressed to the developer. When no app can take the
 * mail intent, a short toast is shown instead.
 */
package app.about.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.minobex.simple.activities.about.AboutActivity;

/**
 * Click some view to trigger an {@link com.minobex.simple.activities.about.AboutActivity} action.
 */
public final class AboutClickListener implements View.OnClickListener {

    public final AboutActivity activity;
    public final int action;

    public AboutClickListener(AboutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://simpleapp.example")));
                break;
            }

            default: {
                // ACTION_SENDTO with a mailto URI asks only for mail apps. When none is installed,
                // startActivity throws ActivityNotFoundException, which is caught here to show the
                // toast instead of crashing.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:developer@simpleapp.example"));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No hay ninguna aplicación de correo instalada", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}

/*
 * Acts for SignalActivity both as the gauge's quality-label listener and as a completion callback.
 * In mode 2 the result is a permission map, and listening starts only when phone-state and
 * fine-location permissions are both granted. In any other mode the result is a picked file Uri,
 * and importing runs on a new thread behind a progress dialog.
 */
package app.signal.ui;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

import app.redes.listeners.PostedTask;
import callback.OnCompleteListener;
import com.minobex.simple.activities.signal.SignalActivity;
import gauge.QualityListener;
import app.signal.TaggedHolder;
import app.signal2.TowerImporter;

import java.util.Map;

public final class SignalCallback implements QualityListener, OnCompleteListener {
    public final int mode;
    public final SignalActivity activity;

    public SignalCallback(SignalActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Writes the label and tints its background with the given color at alpha 60 of 255. mutate()
     * keeps other views that share the drawable from being recoloured.
     */
    public void updateQualityLabel(int color, String label) {
        SignalActivity signalActivity = this.activity;
        signalActivity.binding.qualityLabel.setText(label);
        ((GradientDrawable) signalActivity.binding.qualityLabel.getBackground().mutate())
                .setColor(Color.argb(60, Color.red(color), Color.green(color), Color.blue(color)));
    }

    @Override // callback.OnCompleteListener
    public void onComplete(Object result) {
        SignalActivity signalActivity = this.activity;
        switch (mode) {
            case 2:
                Map map = (Map) result;
                // If either permission is missing or denied, nothing starts and no message is
                // shown.
                if (Boolean.TRUE.equals(map.get("android.permission.READ_PHONE_STATE")) && Boolean.TRUE.equals(map.get("android.permission.ACCESS_FINE_LOCATION"))) {
                    signalActivity.viewModel.startListening();
                    return;
                }
                return;
            default:
                Uri uri = (Uri) result;
                // A null Uri does nothing.
                if (uri != null) {
                    ProgressDialog progressDialog = new ProgressDialog(signalActivity);
                    progressDialog.setMessage("Importando radiobases...");
                    // The dialog cannot be dismissed by the user. It is handed to the TaggedHolder
                    // that goes to the import task along with the importer and the Uri.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    TowerImporter cellImporter = new TowerImporter(signalActivity);
                    TaggedHolder holder = new TaggedHolder(signalActivity, 6, progressDialog);
                    new Thread(new PostedTask(cellImporter, uri, holder, 6)).start();
                    return;
                }
                return;
        }
    }
}

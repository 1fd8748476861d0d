/*
 * Routes clicks on SignalActivity controls by mode. Mode 0 returns to MainActivity, mode 1 opens
 * the file picker for importing, and any other mode swaps the details and summary panels.
 */
package app.signal.ui;

import android.content.Intent;
import android.view.View;

import com.minobex.simple.MainActivity;
import com.minobex.simple.activities.signal.SignalActivity;

public final class SignalClickListener implements View.OnClickListener {
    public final int mode;
    public final SignalActivity activity;

    public SignalClickListener(SignalActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignalActivity signalActivity = this.activity;
        switch (mode) {
            case 0:
                signalActivity.startActivity(new Intent(signalActivity, MainActivity.class));
                // Finishing removes this activity, so Back from MainActivity does not come back to
                // it.
                signalActivity.finish();
                return;
            case 1:
                signalActivity.importLauncher.launch("*/*");
                return;
            default:
                // After every click, exactly one of the two panels is visible.
                if (signalActivity.binding.detailsPanel.getVisibility() == View.VISIBLE) {
                    signalActivity.binding.detailsPanel.setVisibility(View.GONE);
                    signalActivity.binding.summaryPanel.setVisibility(View.VISIBLE);
                    return;
                }
                signalActivity.binding.detailsPanel.setVisibility(View.VISIBLE);
                signalActivity.binding.summaryPanel.setVisibility(View.GONE);
                return;
        }
    }
}

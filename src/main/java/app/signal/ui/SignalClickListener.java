package app.signal.ui;

import android.content.Intent;
import android.view.View;

import com.minobex.simple.MainActivity;
import com.minobex.simple.activities.signal.SignalActivity;

/**
 * One listener class serves several controls, and mode chooses the action. Mode 0 opens
 * MainActivity and closes this screen, mode 1 restarts the scan, and any other value swaps the
 * details and summary panels.
 */
public final class SignalClickListener implements View.OnClickListener {
    public final int mode;
    public final SignalActivity activity;

    public SignalClickListener(SignalActivity signalActivity, int i) {
        this.mode = i;
        this.activity = signalActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        SignalActivity signalActivity = this.activity;
        switch (i) {
            case 0:
                signalActivity.startActivity(new Intent(signalActivity, MainActivity.class));
                signalActivity.finish();
                return;
            case 1:
                signalActivity.importLauncher.launch("*/*");
                return;
            default:
                // 0 is View.VISIBLE and 8 is View.GONE. After every click, exactly one of the two
                // panels is visible.
                if (signalActivity.binding.detailsPanel.getVisibility() == 0) {
                    signalActivity.binding.detailsPanel.setVisibility(8);
                    signalActivity.binding.summaryPanel.setVisibility(0);
                    return;
                }
                signalActivity.binding.detailsPanel.setVisibility(0);
                signalActivity.binding.summaryPanel.setVisibility(8);
                return;
        }
    }
}

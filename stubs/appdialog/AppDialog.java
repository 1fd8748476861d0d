// Stand-in for androidx.appcompat.app.AlertDialog under the name the Wi-Fi tab uses
// (appdialog.AppDialog): a thin subclass of the real dialog, built from DialogParams.
package appdialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AppDialog extends AlertDialog {

    public AppDialog(Context context) {
        super(context);
    }

    /** What AlertDialog.Builder.create does with the collected params. */
    public static AppDialog create(Context context, DialogParams p) {
        AppDialog dialog = new AppDialog(context);
        if (p.title != null) dialog.setTitle(p.title);
        if (p.message != null) dialog.setMessage(p.message);
        if (p.view != null) {
            dialog.setView(p.view);
        } else if (p.viewLayoutResId != 0) {
            dialog.setView(dialog.getLayoutInflater().inflate(p.viewLayoutResId, null));
        }
        if (p.positiveText != null) dialog.setButton(BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        if (p.negativeText != null) dialog.setButton(BUTTON_NEGATIVE, p.negativeText, p.negativeListener);
        // Builder.create also turns on cancel-on-touch-outside for a cancelable dialog. This does
        // not.
        dialog.setCancelable(p.cancelable);
        return dialog;
    }
}

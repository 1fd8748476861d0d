// Stand-in for androidx.appcompat.app.AlertDialog (compat.AlertDialog): a thin wrapper of the real
// dialog.
package compat;

public final class AlertDialog {
    public final androidx.appcompat.app.AlertDialog dialog;

    public AlertDialog(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

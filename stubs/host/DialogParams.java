// Stand-in for androidx.appcompat's AlertController.AlertParams as the signal screen names it
// (host.DialogParams): the same params as appdialog.DialogParams (title, message, buttons), which
// it extends, so the dialog builder's params serve both names.
package host;

public class DialogParams extends appdialog.DialogParams {
}

// Stand-in for appcompat's AlertController.AlertParams as the list click listeners name it
// (app.dialog.AlertParams): a thin subclass of appdialog.DialogParams.
package app.dialog;

public class AlertParams extends appdialog.DialogParams {
}

/*
 * Handles taps on settings preferences for a SettingsHost, with kind choosing the action. Kinds 1
 * to 5 open a settings sub-screen through the host and finish the hosting Activity. Kinds 0 and 6
 * show confirm dialogs whose positive button is a SupportDialogListener. Any other kind shows a
 * donation dialog whose copy buttons use SubmitTextListener. Every path calls requireContext or
 * requireActivity on the host at click time.
 */
package app.settings.clicks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.preference.Preference;

import com.minobex.simple.R;
import com.minobex.simple.activities.about.AboutActivity;
import com.minobex.simple.activities.settings.SettingsActivity;
import com.minobex.simple.activities.settings.general.GeneralActivity;
import com.minobex.simple.activities.settings.notifications.NotificationsActivity;
import com.minobex.simple.activities.settings.seguridad.SecurityActivity;
import com.minobex.simple.activities.settings.ui.UiActivity;

import androidx.fragment.app.FragmentActivity;
import compat.AlertDialog;
import compat.AlertParams;

import alerts.AlertDialogBuilder;

import prefs.PreferenceClickCallback;

public final class PreferenceActionListener implements PreferenceClickCallback {

    public final int kind;
    public final SettingsActivity.SettingsHost owner;


    public PreferenceActionListener(SettingsActivity.SettingsHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // prefs.PreferenceClickCallback
    public final void onPreferenceClick(Preference preference) {
        switch (this.kind) {
            case 0:
                Context ctx = owner.requireContext();

                AlertDialogBuilder builder = new AlertDialogBuilder(ctx);
                AlertParams p = (AlertParams) builder.params;

                p.title = "¡Atención!";
                p.message = p.context.getText(R.string.atention_force_4g);

                // Accepting goes through SupportDialogListener kind 1, which tries to open the
                // phone's radio info screen; Cancelar gets no listener here.
                DialogInterface.OnClickListener onAccept =
                        new SupportDialogListener(owner, 1);

                builder.setPositiveButton("Aceptar", onAccept);
                builder.setNegativeButton("Cancelar");

                builder.show();
                return;
            case 1:
                // Starts the screen through the host, then finishes the hosting Activity so the
                // settings screen is replaced rather than stacked.
                owner.startIntent(new Intent(owner.requireActivity(), GeneralActivity.class));
                owner.requireActivity().finish();
                return;
            case 2:
                owner.startIntent(new Intent(owner.requireActivity(), UiActivity.class));
                owner.requireActivity().finish();
                return;
            case 3:
                owner.startIntent(new Intent(owner.requireActivity(), NotificationsActivity.class));
                owner.requireActivity().finish();
                return;
            case 4:
                owner.startIntent(new Intent(owner.requireActivity(), SecurityActivity.class));
                owner.requireActivity().finish();
                return;
            case 5:
                owner.startIntent(new Intent(owner.requireActivity(), AboutActivity.class));
                owner.requireActivity().finish();
                return;
            case 6:
                FragmentActivity activity = owner.requireActivity();
                AlertDialogBuilder supportDialog = new AlertDialogBuilder(activity);
                AlertParams supportParams = (AlertParams) supportDialog.params;
                supportParams.title = "Hacer una pregunta";
                supportParams.message = "Ten en cuenta que el soporte de Exemplia está en manos de una sola persona. Respondemos lo antes posible, pero puede tomar tiempo.";
                // The kind 0 listener opens SupportActivity and finishes the current Activity.
                supportDialog.setPositiveButton("Preguntar", new SupportDialogListener(this.owner, 0));
                supportDialog.setNegativeButton("Cancelar");
                supportDialog.show();
                return;
            default:
                // Inflated with no parent because the dialog supplies the container through
                // setView.
                View dialogView = LayoutInflater.from(owner.requireContext())
                        .inflate(R.layout.layout_dialog_donate, null);

                FragmentActivity activity2 = owner.requireActivity();
                AlertDialogBuilder donateDialog = new AlertDialogBuilder(activity2);

                ((AlertParams) donateDialog.params).title = "Donar";
                // The dialog is created before the buttons are wired because each
                // SubmitTextListener needs the built dialog in order to dismiss it.
                donateDialog.setView(dialogView);

                // Creamos primero el AlertDialog
                AlertDialog alertDialog = donateDialog.create();

                // Referencias a los TextView / ImageButton
                ImageButton copySaldoBtn = dialogView.findViewById(R.id.copySaldo);
                // Lookups go through dialogView itself, since it is the inflated layout handed to
                // the dialog.
                ImageButton copyBancoBtn = dialogView.findViewById(R.id.copyBanco);
                TextView saldoTextView = dialogView.findViewById(R.id.cuenta);
                TextView bancoTextView = dialogView.findViewById(R.id.numero);

                // OnClick para copiar saldo
                copySaldoBtn.setOnClickListener(
                        new SubmitTextListener(owner, bancoTextView, alertDialog, 0)
                );

                // OnClick para copiar banco
                copyBancoBtn.setOnClickListener(
                        new SubmitTextListener(owner, saldoTextView, alertDialog, 1)
                );

                // Shown only after both buttons hold their listeners and the dialog reference.
                alertDialog.show();
                return;
        }
    }
}

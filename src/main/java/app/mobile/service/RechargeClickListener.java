/*
 * Handles taps on the recharge screen, and the constructor's mode picks the action. Mode 0 sends
 * the user to the store login screen and closes this one. Mode 1 checks the phone number and
 * amount fields, then opens an order dialog bound to them. Any other mode opens the cart. The
 * listener holds only the activity and the mode, so each button gets its own instance built with
 * its mode.
 */
package app.mobile.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.minobex.simple.R;
import com.minobex.simple.activities.tienda.carrito.CarritoActivity;
import com.minobex.simple.activities.tienda.login.LoginTiendaActivity;
import com.minobex.simple.activities.tienda.moviles.TiendaRecargaActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.binding.LayoutDialogCreateorderBinding;
import app.consumption.ActionHandler;
import app.data.ObjectHolder;
import databinding.ViewBinderFactory;
import dialog.DialogBuilder;

public final class RechargeClickListener implements View.OnClickListener {

    public final int mode;
    public final TiendaRecargaActivity activity;

    public RechargeClickListener(TiendaRecargaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                TiendaRecargaActivity self = this.activity;
                // Finishing after starting the login screen removes the recharge form from the
                // back stack, so Back from login does not return to it.
                self.startActivity(new Intent(self, LoginTiendaActivity.class));
                self.finish();
                return;

            case 1:
                TiendaRecargaActivity host = this.activity;
                // Both inputs are trimmed, so a field holding only spaces counts as empty and
                // stops at the toast below.
                String numero = ((TextInputEditText) host.binding.numberInput).getText().toString().trim();
                String amountStr = ((TextInputEditText) host.binding.amountInput).getText().toString().trim();
                if (numero.isEmpty() || amountStr.isEmpty()) {
                    Toast.makeText(host, "Introduce el número y el importe.", Toast.LENGTH_SHORT).show();
                    return;
                }
                ObjectHolder holder = new ObjectHolder(9, host);
                DialogBuilder builder = new DialogBuilder(host, 0);
                // Take the edge-to-edge flag from the dialog's theme
                int[] attrs = {R.attr.enableEdgeToEdge};
                // The attribute is resolved against the dialog's own theme. getBoolean falls back
                // to false when the theme does not define it, and recycle returns the TypedArray
                // as the platform requires once it has been read.
                TypedArray styledAttributes = builder.getContext().getTheme().obtainStyledAttributes(attrs);
                builder.edgeToEdgeEnabled = styledAttributes.getBoolean(0, false);
                styledAttributes.recycle();

                LayoutDialogCreateorderBinding profileBinding = (LayoutDialogCreateorderBinding) ViewBinderFactory.instance.bind(LayoutInflater.from(host).inflate(R.layout.layout_dialog_createorder, null, false));

                // Each bound field follows the same steps: assign the value, set its bit in
                // pendingFlags (4 for number, 1 for amount, 2 for the view model), then call
                // requestRebind so the binding redraws the marked views on its next pass.
                profileBinding.number = numero;

                synchronized (profileBinding) {
                    profileBinding.pendingFlags |= 4L;
                }

                synchronized (profileBinding) {
                }

                profileBinding.requestRebind();

                profileBinding.amount = amountStr;

                synchronized (profileBinding) {
                    profileBinding.pendingFlags |= 1L;
                }

                synchronized (profileBinding) {
                }

                profileBinding.requestRebind();

                profileBinding.viewModel = new ActionHandler(builder, 17, holder);

                synchronized (profileBinding) {
                    profileBinding.pendingFlags |= 2L;
                }

                synchronized (profileBinding) {

                }

                profileBinding.requestRebind();

                // The content view is set only after all three fields are assigned, so the dialog
                // opens with number, amount and handler already on the binding.
                builder.setContentView(profileBinding.root);
                builder.show();
                return;

            default:
                // Every mode other than 0 and 1 lands here, and the recharge screen stays open
                // beneath the cart.
                Context context = this.activity;
                context.startActivity(new Intent(context, CarritoActivity.class));
        }
    }
}

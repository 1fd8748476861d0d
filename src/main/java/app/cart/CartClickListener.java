/*
 * Click handler for the cart screen whose behaviour depends on the action number: 0 closes the
 * activity, and any other value opens a list dialog offering the two payment channels.
 */
package app.cart;

import alerts.DialogParams;

import android.view.View;

import app.coroutines.DatabaseCallback;
import app.signal.ui.DialogClickListener;

import com.minobex.simple.activities.tienda.carrito.CarritoActivity;

import dialogs.MessageDialogBuilder;

public final class CartClickListener implements View.OnClickListener {
    public final int action;
    public final CarritoActivity activity;

    public CartClickListener(CarritoActivity carritoActivity, int action) {
        this.action = action;
        this.activity = carritoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.finish();
                break;
            default:
                // Tapping an item is handed to a DialogClickListener on the same activity with
                // action 1; this listener does nothing further after show.
                DatabaseCallback builder = new MessageDialogBuilder(activity);
                DialogParams params = builder.params;
                params.title = "Pagar con";
                params.items = new String[]{"Transfermóvil", "EnZona"};
                params.itemListener = new DialogClickListener(activity, 1);
                builder.show();
                break;
        }
    }
}

package app.cart;

import aa.h_2;

import alerts.DialogParams;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.api.ApiException;
import app.coroutines.ProgressDialogs;
import app.payment.PaymentViewModel;
import app.payment2.InvoiceStatus;
import app.payment2.PaymentAction;

import com.minobex.simple.activities.tienda.carrito.CarritoActivity;
import com.minobex.simple.activities.tienda.login.LoginTiendaActivity;

import dialogs.MessageDialogBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import shop.Cart;

/**
 * One observer class for every cart LiveData; the action number fixes which value type obj holds,
 * so a mismatch fails with ClassCastException.
 */
public final class CartObserver implements Observer {
    public final int action;
    public final CarritoActivity activity;

    public CartObserver(CarritoActivity carritoActivity, int action) {
        this.action = action;
        this.activity = carritoActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int action = this.action;
        String str = null;
        CarritoActivity carritoActivity = this.activity;
        switch (action) {
            case 0:
                ApiException apiException = (ApiException) obj;
                if (apiException != null) {
                    // Clear the profile result before reacting so that it is not handled a second
                    // time.
                    carritoActivity.paymentViewModel.profileResult.setValue(null);
                    // An expired session sends the user to the login screen and closes the cart,
                    // with no dialog.
                    if ("session_expired".equals(apiException.errorCode)) {
                        carritoActivity.startActivity(new Intent(carritoActivity, LoginTiendaActivity.class));
                        carritoActivity.finish();
                        break;
                    } else {
                        MessageDialogBuilder builder = new MessageDialogBuilder(carritoActivity);
                        DialogParams params = (DialogParams) builder.params;
                        params.title = "No se pudo cargar el carrito";
                        params.message = apiException.getMessage();
                        builder.setPositiveButton("Aceptar", null);
                        builder.show();
                        break;
                    }
                }
                break;
            case 1:
                Cart account = (Cart) obj;
                // Combine the three item groups into one list. A null account yields the immutable
                // empty list, which is never added to.
                List arrayList = account == null ? Collections.EMPTY_LIST : new ArrayList(account.items);
                if (account != null) {
                    arrayList.addAll(account.extraItems);
                    arrayList.addAll(account.otherItems);
                }
                boolean isEmpty = arrayList.isEmpty();
                // Hand the adapter a fresh copy so that its diffing never shares a list with this
                // method.
                carritoActivity.adapter.d.b(new ArrayList(arrayList), null);
                carritoActivity.binding.itemList.setVisibility(isEmpty ? 8 : 0);
                carritoActivity.binding.emptyView.setVisibility(isEmpty ? 0 : 8);
                carritoActivity.binding.checkoutButton.setVisibility(isEmpty ? 8 : 0);
                // The warning is shown only when the cart holds items and "disponible" is
                // literally "false", ignoring case.
                carritoActivity.binding.warning.setVisibility((account == null || account.itemCount() <= 0 || !"false".equalsIgnoreCase(account.getValue("disponible"))) ? 8 : 0);
                TextView textView = carritoActivity.binding.totalText;
                Locale locale = Locale.ROOT;
                // Total equals totalECRM + totalEMA + totalGESNAUTA; a missing or unparsable value
                // counts as 0. Example: "10.5", null, "2" gives "12.50 CUP".
                double total = 0.0;
                if (account != null) {
                    double ecrmTotal;
                    double emaTotal = 0.0;
                    try {
                        String value = account.getValue("totalECRM");
                        ecrmTotal = value != null ? Double.parseDouble(value) : 0.0;
                    } catch (NumberFormatException ignored) {
                        ecrmTotal = 0.0;
                    }
                    try {
                        String value2 = account.getValue("totalEMA");
                        if (value2 != null) {
                            emaTotal = Double.parseDouble(value2);
                        }
                    } catch (NumberFormatException ignored) {
                    }
                    total = ecrmTotal + emaTotal;
                    try {
                        String value3 = account.getValue("totalGESNAUTA");
                        if (value3 != null) {
                            total += Double.parseDouble(value3);
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
                // Locale.ROOT keeps the dot as the decimal separator on every device.
                textView.setText(String.format(locale, "%.2f CUP", Double.valueOf(total)));
                carritoActivity.updateViews();
                break;
            case 2:
                carritoActivity.binding.loadingIndicator.setVisibility(Boolean.TRUE.equals((Boolean) obj) ? 0 : 8);
                break;
            case 3:
                Boolean bool = (Boolean) obj;
                if (Boolean.TRUE.equals(bool)) {
                    ProgressDialogs.show(carritoActivity);
                } else {
                    ProgressDialogs.dismiss();
                }
                carritoActivity.updateViews();
                break;
            case 4:
                PaymentAction paymentAction = (PaymentAction) obj;
                if (paymentAction != null) {
                    h_2 payload = paymentAction.payload;
                    int kind = paymentAction.kind;
                    // Clear the event first so that it does not fire again when the observer is
                    // re-attached.
                    carritoActivity.paymentViewModel.orderCreated.setValue(null);
                    PaymentViewModel paymentViewModel = carritoActivity.paymentViewModel;
                    paymentViewModel.paymentStep = kind;
                    xc.d_2.j(payload, "id_transaccion");
                    paymentViewModel.success.setValue(Boolean.TRUE);
                    // Kind 1 builds the payment URL from the payload; kind 2 reads it from the
                    // "url" field. Any other kind has no URL and shows the toast.
                    if (kind == 1) {
                        str = paymentAction.buildPaymentUrl();
                    } else if (kind == 2) {
                        str = xc.d_2.j(payload, "url");
                    }
                    if (str != null && !str.trim().isEmpty()) {
                        try {
                            // Set before launching so the activity knows a payment app was opened;
                            // reset when the launch throws.
                            carritoActivity.paymentLaunched = true;
                            carritoActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                            break;
                        } catch (ActivityNotFoundException e) {
                            carritoActivity.paymentLaunched = false;
                            Toast.makeText(carritoActivity, "No hay una aplicación disponible para abrir el pago.", 1).show();
                            break;
                        } catch (Exception e) {
                            carritoActivity.paymentLaunched = false;
                            Toast.makeText(carritoActivity, "No se pudo abrir el enlace de pago.", 1).show();
                            break;
                        }
                    }
                    Toast.makeText(carritoActivity, "No se recibió el enlace de pago.", 1).show();
                }
                break;
            case 5:
                InvoiceStatus invoiceStatus = (InvoiceStatus) obj;
                if (invoiceStatus != null) {
                    int status = invoiceStatus.status;
                    // Statuses 2, 3 and 4 reload the profile, which refreshes the cart; every
                    // other status is ignored.
                    if (status == 2 || status == 3 || status == 4) {
                        carritoActivity.paymentViewModel.loadProfile();
                        break;
                    }
                }
                break;
            case 6:
                String str2 = (String) obj;
                if (str2 != null && !str2.isEmpty()) {
                    Toast.makeText(carritoActivity, str2, 1).show();
                    // Clear the message after showing it so that each text is shown as a toast
                    // only once.
                    carritoActivity.paymentViewModel.message.setValue(null);
                    break;
                }
                break;
            default:
                ApiException apiException2 = (ApiException) obj;
                if (apiException2 != null) {
                    MessageDialogBuilder builder = new MessageDialogBuilder(carritoActivity);
                    DialogParams params = (DialogParams) builder.params;
                    params.title = "No se pudo pagar el carrito";
                    params.message = apiException2.getMessage();
                    builder.setPositiveButton("Aceptar", null);
                    builder.show();
                    // Reset the payment results once the error is shown so that the dialog does
                    // not reappear.
                    carritoActivity.paymentViewModel.clearResults();
                    break;
                }
                break;
        }
    }
}

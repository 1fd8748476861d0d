/*
 * Reacts on the cart screen to cart data, loading flags, payment actions, invoice states, messages
 * and errors, updating views, dialogs and the payment view model. The payment path runs from a
 * payment action that opens an external link to an invoice status that reloads the profile. After
 * handling, cases 0, 4, 6 and the default clear view-model state, and every case that shows a
 * dialog or toast skips null values.
 */
package app.cart;

import com.google.gson.JsonObject;

import alerts.DialogParams;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.api.ApiClient;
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
 * One observer class for every cart LiveData; the action number fixes which type the value has,
 * so a mismatch fails with ClassCastException.
 */
public final class CartObserver implements Observer {
    public final int action;
    public final CarritoActivity activity;

    public CartObserver(CarritoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        String paymentUrl = null;
        switch (this.action) {
            case 0:
                ApiException apiException = (ApiException) value;
                // A null value means no error, so nothing is shown.
                if (apiException != null) {
                    activity.paymentViewModel.profileResult.setValue(null);
                    // A "session_expired" error code sends the user to the store login screen and
                    // closes the cart; any other error is shown in a dialog with the exception
                    // message.
                    if ("session_expired".equals(apiException.errorCode)) {
                        activity.startActivity(new Intent(activity, LoginTiendaActivity.class));
                        activity.finish();
                        break;
                    } else {
                        MessageDialogBuilder builder = new MessageDialogBuilder(activity);
                        DialogParams params = builder.params;
                        params.title = "No se pudo cargar el carrito";
                        params.message = apiException.getMessage();
                        builder.setPositiveButton("Aceptar", null);
                        builder.show();
                        break;
                    }
                }
                break;
            case 1:
                Cart account = (Cart) value;
                // Rows are the cart's items, then extraItems, then otherItems, in that order; a
                // null cart yields an empty list, and addAll only runs on the fresh ArrayList,
                // never on the shared empty list.
                List items = account == null ? Collections.EMPTY_LIST : new ArrayList(account.items);
                if (account != null) {
                    items.addAll(account.extraItems);
                    items.addAll(account.otherItems);
                }
                boolean isEmpty = items.isEmpty();
                // A new copy is submitted so later changes to items cannot alter the list the
                // differ holds.
                activity.adapter.listDiffer.submitList(new ArrayList(items), null);
                activity.binding.itemList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                activity.binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                activity.binding.checkoutButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                // The warning shows only when the cart exists, has at least one item and its
                // "disponible" value is "false" in any letter case; a missing value hides it.
                activity.binding.warning.setVisibility((account == null || account.itemCount() <= 0 || !"false".equalsIgnoreCase(account.getValue("disponible"))) ? View.GONE : View.VISIBLE);
                TextView textView = activity.binding.totalText;
                // Locale.ROOT keeps a dot as the decimal separator whatever the device locale.
                Locale locale = Locale.ROOT;
                // The total sums totalECRM, totalEMA and totalGESNAUTA, each counted as 0 when
                // missing or not a number; for example "10.5", a missing value and "abc" give
                // 10.50 CUP, and a null cart gives 0.00 CUP.
                double total = 0.0;
                if (account != null) {
                    double ecrmTotal;
                    double emaTotal = 0.0;
                    try {
                        String ecrmText = account.getValue("totalECRM");
                        ecrmTotal = ecrmText != null ? Double.parseDouble(ecrmText) : 0.0;
                    } catch (NumberFormatException ignored) {
                        ecrmTotal = 0.0;
                    }
                    try {
                        String emaText = account.getValue("totalEMA");
                        if (emaText != null) {
                            emaTotal = Double.parseDouble(emaText);
                        }
                    } catch (NumberFormatException ignored) {
                    }
                    total = ecrmTotal + emaTotal;
                    try {
                        String gesnautaText = account.getValue("totalGESNAUTA");
                        if (gesnautaText != null) {
                            total += Double.parseDouble(gesnautaText);
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
                textView.setText(String.format(locale, "%.2f CUP", Double.valueOf(total)));
                activity.updateViews();
                break;
            case 2:
                // A null value counts as false and hides the indicator.
                activity.binding.loadingIndicator.setVisibility(Boolean.TRUE.equals((Boolean) value) ? View.VISIBLE : View.GONE);
                break;
            case 3:
                Boolean loading = (Boolean) value;
                // Null dismisses the dialog just like false.
                if (Boolean.TRUE.equals(loading)) {
                    ProgressDialogs.show(activity);
                } else {
                    ProgressDialogs.dismiss();
                }
                activity.updateViews();
                break;
            case 4:
                PaymentAction paymentAction = (PaymentAction) value;
                if (paymentAction != null) {
                    JsonObject payload = paymentAction.payload;
                    int kind = paymentAction.kind;
                    // Clearing orderCreated and setting success happen before the URL is built, so
                    // they apply even when no link can be opened.
                    activity.paymentViewModel.orderCreated.setValue(null);
                    PaymentViewModel paymentViewModel = activity.paymentViewModel;
                    paymentViewModel.paymentStep = kind;
                    ApiClient.readString(payload, "id_transaccion");
                    paymentViewModel.success.setValue(Boolean.TRUE);
                    // Kind 1 builds the URL from the action itself and kind 2 reads the payload's
                    // "url"; any other kind leaves it null and ends in the "not received" toast.
                    if (kind == 1) {
                        paymentUrl = paymentAction.buildPaymentUrl();
                    } else if (kind == 2) {
                        paymentUrl = ApiClient.readString(payload, "url");
                    }
                    // A blank or whitespace-only URL is treated like a missing one.
                    if (paymentUrl != null && !paymentUrl.trim().isEmpty()) {
                        try {
                            // The flag is set before launching and reset in both failure paths, so
                            // it stays true only when startActivity returned without throwing.
                            activity.paymentLaunched = true;
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paymentUrl)));
                            // Breaking here skips the missing-link toast below.
                            break;
                        } catch (ActivityNotFoundException e) {
                            activity.paymentLaunched = false;
                            Toast.makeText(activity, "No hay una aplicación disponible para abrir el pago.", Toast.LENGTH_LONG).show();
                            break;
                        } catch (Exception e) {
                            activity.paymentLaunched = false;
                            Toast.makeText(activity, "No se pudo abrir el enlace de pago.", Toast.LENGTH_LONG).show();
                            break;
                        }
                    }
                    Toast.makeText(activity, "No se recibió el enlace de pago.", Toast.LENGTH_LONG).show();
                }
                break;
            case 5:
                InvoiceStatus invoiceStatus = (InvoiceStatus) value;
                if (invoiceStatus != null) {
                    int status = invoiceStatus.status;
                    // Only statuses 2, 3 and 4 reload the profile; any other status and null are
                    // ignored.
                    if (status == 2 || status == 3 || status == 4) {
                        activity.paymentViewModel.loadProfile();
                        break;
                    }
                }
                break;
            case 6:
                String message = (String) value;
                // Null and empty messages show nothing and leave the value untouched.
                if (message != null && !message.isEmpty()) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    // The message is cleared once shown, so a later delivery of the cleared value
                    // shows no toast.
                    activity.paymentViewModel.message.setValue(null);
                    break;
                }
                break;
            default:
                ApiException apiException2 = (ApiException) value;
                if (apiException2 != null) {
                    MessageDialogBuilder builder = new MessageDialogBuilder(activity);
                    DialogParams params = builder.params;
                    params.title = "No se pudo pagar el carrito";
                    params.message = apiException2.getMessage();
                    builder.setPositiveButton("Aceptar", null);
                    builder.show();
                    // Results are cleared only after a real error has been shown; a null value
                    // does neither.
                    activity.paymentViewModel.clearResults();
                    break;
                }
                break;
        }
    }
}

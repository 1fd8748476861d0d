/*
 * Routes clicks from several screens through one listener: the constructor stores a source object,
 * an integer action code and a payload, and onClick casts both according to the code. Codes 0, 2
 * and 5 come from SavedAccountsAdapter rows: fill the Wi-Fi login form from a saved account, show
 * a tapped tower cell, or open a promotion link. Code 1 shows a cell directly, and codes 3, 4 and
 * 6 build alert dialogs for order details or delete confirmations. Every other code posts a crash
 * report. The casts only succeed when the creator pairs source and extra with the types its code
 * expects, so a new code needs both a branch here and a caller that passes matching objects.
 */
package elvetix.ui;

import app.account2.Account;
import app.binding.WifiBinding;
import app.coroutines.ProgressDialogs;
import app.dialog.AlertParams;
import app.dialog.builder.AlertDialogBuilder;
import app.listeners.ListenerDispatcher;
import app.network.RequestBuilder;
import app.network.call.CallWrapper;
import app.network.callback.ResponseCallback;
import app.network.client.HttpClientBuilder;
import app.network.client.HttpClientWrapper;
import app.network.client.RequestBody;
import app.network.request.Request;
import app.promotions.Promotion;
import cell.CellData;
import app.signal.ui.SignalCallback;
import app.tienda.login.DialogClickListener;
import app.tienda.orders.OrderInfo;
import services.MobileService;
import app.transfer.Transfer;
import app.wifi.ui.OverlayPermissionCallback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.minobex.simple.activities.logs.LogsActivity;
import com.minobex.simple.activities.signal.SignalActivity;
import com.minobex.simple.activities.tienda.carrito.CarritoActivity;
import com.minobex.simple.activities.tienda.login.LoginTiendaActivity;
import com.minobex.simple.activities.transferir.HistoryTransferActivity;
import com.minobex.simple.ui.wifi.WifiFragment;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch onClick runs; 0 to 6 have their own cases and every other value falls
     * through to the crash-report branch.
     */
    public final int type;
    /**
     * Payload for the action, cast in onClick to Account, CellData, OrderInfo, MobileService,
     * Promotion, Transfer or String depending on type.
     */
    public final Object extra;
    /**
     * Object that created the listener, cast in onClick to the adapter, activity or dispatcher
     * through which the chosen branch reaches its UI.
     */
    public final Object source;

    public ActionClickListener(Object source, int type, Object extra) {
        this.type = type;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Saved account tapped in the sheet: the adapter's owner is the sheet, whose host
            // leads to the WifiFragment whose login form gets filled.
            case 0:
                SavedAccountsAdapter savedAccountsAdapter = (SavedAccountsAdapter) source;
                Account account = (Account) extra;
                SavedAccountsSheet sheet = (SavedAccountsSheet) savedAccountsAdapter.owner;
                OverlayPermissionCallback wifiFragmentHost = sheet.host;
                // If no host is set or the fragment's binding is null, the form is left alone, but
                // the sheet is still dismissed below.
                if (wifiFragmentHost != null) {
                    String username = account.name;
                    String password = account.password;
                    WifiFragment wifiFragment = wifiFragmentHost.fragment;
                    WifiBinding wifiBinding = wifiFragment.binding;
                    if (wifiBinding != null) {
                        wifiBinding.usernameInput.setText(username);
                        wifiFragment.binding.passwordInput.setText(password);
                        wifiFragment.binding.rememberCheck.setChecked(true);
                        wifiFragment.hideErrorCard();
                    }
                }
                sheet.dismiss();
                return;
            case 1:
                SignalActivity signalActivity = (SignalActivity) source;
                CellData cellInfo = (CellData) extra;
                signalActivity.showCell(cellInfo);
                return;
            case 2:
                // Tower row from the adapter built with a SignalCallback; the callback's activity
                // shows the cell, the same way code 1 does.
                SavedAccountsAdapter towerAdapter = (SavedAccountsAdapter) source;
                CellData towerCell = (CellData) extra;
                SignalActivity towerActivity = ((SignalCallback) towerAdapter.owner).activity;
                towerActivity.showCell(towerCell);
                return;
            case 3:
                ListenerDispatcher carritoListener = (ListenerDispatcher) source;
                OrderInfo order = (OrderInfo) extra;
                CarritoActivity carritoActivity = (CarritoActivity) carritoListener.target;
                String num = order.get("service");
                // A missing or empty service value is shown as "--".
                String numStr = (num == null || num.isEmpty()) ? "--" : num;
                // The amount stays 0.0 when real_import is absent or not a number, so the dialog
                // still opens; e.g. "12.5" ends up as "12.50 CUP".
                double imp = 0.0;
                try {
                    String rawImp = order.get("real_import");
                    if (rawImp != null) imp = Double.parseDouble(rawImp);
                } catch (NumberFormatException ignored) {}
                // Locale.US keeps the decimal separator a dot whatever the device locale is.
                String impStr = String.format(Locale.US, "%.2f CUP", imp);
                String orderId = order.get("id");
                String idStr = orderId != null ? orderId : "--";
                
                String desc = order.get("description");
                String extraInfo = null;
                // The description is appended only when, once trimmed, it does not start with '{'
                // and it contains "Compra"; text in JSON-object form is therefore never shown.
                if (desc != null && !desc.trim().startsWith("{") && desc.contains("Compra")) {
                    extraInfo = desc.trim();
                }
                
                StringBuilder msg = new StringBuilder();
                msg.append("Número / cuenta: ").append(numStr).append("\n");
                msg.append("Importe: ").append(impStr).append("\n");
                msg.append("Orden: #").append(idStr);
                if (extraInfo != null) {
                    msg.append("\n\n").append(extraInfo);
                }
                
                AlertDialogBuilder orderDialog = new AlertDialogBuilder(carritoActivity);
                AlertParams orderParams = (AlertParams) orderDialog.params;
                orderParams.title = order.getTitle();
                orderParams.message = msg.toString();
                // A null listener means Cerrar just closes the dialog.
                orderDialog.setPositiveButton("Cerrar", null);
                orderDialog.show();
                return;
            case 4:
                // Only asks for confirmation; the number is removed by DialogClickListener with
                // action 0 when Eliminar is tapped, while Cancelar just closes the dialog.
                LoginTiendaActivity loginActivity = (LoginTiendaActivity) source;
                MobileService number = (MobileService) extra;
                AlertDialogBuilder deleteNumberDialog = new AlertDialogBuilder(loginActivity);
                AlertParams deleteNumberParams = (AlertParams) deleteNumberDialog.params;
                deleteNumberParams.title = "ATENCIÓN";
                deleteNumberParams.message = "¿Desea eliminar el número "
                        + number.number + "? Se quitará de tu perfil de ETECSA.";
                deleteNumberDialog.setPositiveButton("Eliminar", new DialogClickListener(loginActivity, number, 0));
                deleteNumberDialog.setNegativeButton("Cancelar");
                deleteNumberDialog.show();
                return;
            case 5:
                SavedAccountsAdapter adapter = (SavedAccountsAdapter) source;
                // The adapter's owner must be a Context, as set by its promotion constructor; the
                // URL is handed to whichever app handles ACTION_VIEW.
                String urlToOpen = ((Promotion) extra).targetUrl;
                ((Context) adapter.owner).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen)));
                return;
            case 6:
                // Same confirmation pattern as code 4, but DialogClickListener receives the
                // Transfer record and action 1.
                ListenerDispatcher transferListener = (ListenerDispatcher) source;
                Transfer transfer = (Transfer) extra;
                HistoryTransferActivity historyActivity = (HistoryTransferActivity) transferListener.target;
                AlertDialogBuilder transferDialog = new AlertDialogBuilder(historyActivity);
                AlertParams transferParams = (AlertParams) transferDialog.params;
                transferParams.title = "Eliminar transferencia";
                transferParams.message = "¿Eliminar el registro de "
                        + transfer.label + "?";
                transferDialog.setPositiveButton("Eliminar", new DialogClickListener(historyActivity, transfer, 1));
                transferDialog.setNegativeButton("Cancelar");
                transferDialog.show();
                return;
            default:
                // Every unlisted code is treated as the crash-report action from LogsActivity,
                // with the stack trace text as extra.
                LogsActivity logsActivity = (LogsActivity) source;
                String stackTrace = (String) extra;
                // Without a trace there is nothing to send, so the user is told and the logs
                // screen closes.
                if (stackTrace == null) {
                    Toast.makeText(logsActivity, "No se pudo leer el error", Toast.LENGTH_LONG).show();
                    logsActivity.finish();
                    return;
                }
                // Fabricante y modelo del dispositivo
                String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
                
                // The report carries the trace, the Android SDK level, the manufacturer plus
                // model, and the app version string.
                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("stacktrace", stackTrace);
                    jsonBody.put("sdkVersion", Build.VERSION.SDK_INT);
                    jsonBody.put("device", deviceModel);
                    jsonBody.put("appVersion", "5.0-release11");
                } catch (JSONException e) {
                    Toast.makeText(logsActivity, "Error preparando el reporte", Toast.LENGTH_LONG).show();
                    logsActivity.finish();
                    return;
                }
                
                HttpClientWrapper client = new HttpClientWrapper(new HttpClientBuilder());
                String json = jsonBody.toString();
                RequestBody requestBody = RequestBody.create(json, ProgressDialogs.toMediaType("application/json"));
                
                RequestBuilder requestBuilder = new RequestBuilder();
                // The crash.report.url system property overrides the endpoint; without it the
                // built-in default is used.
                requestBuilder.url(System.getProperty("crash.report.url", "https://crash-reports.example/api/crash-report"));
                requestBuilder.method("POST", requestBody);
                Request request = requestBuilder.build();
                
                // The progress dialog is shown before the call is queued; enqueue returns at once,
                // and the outcome is handled by ResponseCallback, which is given the activity.
                ProgressDialogs.show(logsActivity);
                new CallWrapper(client, request).enqueue(new ResponseCallback(logsActivity));
                return;
        }
    }
}

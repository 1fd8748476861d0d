/*
 * Runnable that carries out one deferred action picked by kind, where first and second take
 * different types for each kind. Kind 0 rebuilds the home screen widget from stored balances for
 * the selected SIM and pushes it to AppWidgetManager. Kind 1 stores a CharSequence in a TextArray
 * under widgetId. Any other kind puts second into an IdTableHolder's table under the same id.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.format.FormatUtils;
import app.entities.BalanceData;
import app.ussd.store.UssdRepository;

import com.minobex.simple.R;
import com.minobex.simple.widgets.WidgetSyncActivity;

import r.TextArray;
import w1.DefaultPreferencesName;
import x1.IdTableHolder;

import java.util.Locale;

public final class WidgetUpdateTask implements Runnable {
    public final int kind;
    public final int widgetId;
    public final Object first;
    public final Object second;

    /**
     * The parameter order is widgetId then kind, which differs from the field order, so callers
     * must pass the id first.
     */
    public WidgetUpdateTask(int widgetId, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.widgetId = widgetId;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 needs first to be a Context and second an AppWidgetManager, or these
                // casts throw.
                Context appContext = (Context) first;
                AppWidgetManager appWidgetManager = (AppWidgetManager) second;
                RemoteViews layoutRemoteViews = new RemoteViews(appContext.getPackageName(), R.layout.layout_app_widget);
                Intent launchSyncIntent = new Intent(appContext, WidgetSyncActivity.class);
                launchSyncIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Using widgetId as the request code gives each widget its own PendingIntent.
                // FLAG_UPDATE_CURRENT refreshes that PendingIntent on every run.
                PendingIntent layoutPendingIntent = PendingIntent.getActivity(appContext, widgetId, launchSyncIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                layoutRemoteViews.setOnClickPendingIntent(R.id.root, layoutPendingIntent);
                // The slot defaults to 1 when none is saved. Each category below is read for that
                // slot, and a missing row or amount shows as ••••.
                int simSlot = appContext.getSharedPreferences(DefaultPreferencesName.of(appContext), Context.MODE_PRIVATE).getInt("selected_sim_slot", 1);
                UssdRepository dbHelper = new UssdRepository(appContext);
                BalanceData saldoData = dbHelper.queryConsumo(simSlot, "SALDO");
                String saldoText = (saldoData != null && saldoData.amount != null) ? String.format(Locale.getDefault(), "%.2f", saldoData.amount) : "••••";
                layoutRemoteViews.setTextViewText(R.id.saldo, saldoText);
                BalanceData datosData = dbHelper.queryConsumo(simSlot, "DATOS");
                String datosText = (datosData != null && datosData.amount != null) ? String.format(Locale.getDefault(), "%.2f %s", datosData.amount, datosData.unit) : "••••";
                layoutRemoteViews.setTextViewText(R.id.datos, datosText);
                BalanceData smsData = dbHelper.queryConsumo(simSlot, "SMS");
                String smsText = "••••";
                // SMS falls back to the row's text when it has no numeric amount.
                if (smsData != null) {
                    if (smsData.amount != null) {
                        smsText = String.format(Locale.getDefault(), "%.0f %s", smsData.amount, smsData.unit);
                    } else {
                        smsText = smsData.text;
                    }
                }
                layoutRemoteViews.setTextViewText(R.id.sms, smsText);
                BalanceData minutosData = dbHelper.queryConsumo(simSlot, "MINUTOS");
                String minutosText = "••••";
                if (minutosData != null && minutosData.amount != null) {
                    // The amount is multiplied by 60, rounded to whole seconds and split into
                    // H:M:S. For example, 75.5 becomes 4530 s and shows as 01:15:30.
                    int totalSegundos = (int) Math.round(minutosData.amount * 60);
                    int hrs = totalSegundos / 3600;
                    int mins = (totalSegundos % 3600) / 60;
                    int segs = totalSegundos % 60;
                    minutosText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hrs, mins, segs);
                }
                layoutRemoteViews.setTextViewText(R.id.min, minutosText);
                BalanceData recargaData = dbHelper.queryConsumo(simSlot, "LIMITE_RECARGA");
                String recargaText = "••••";
                if (recargaData != null && recargaData.text != null) {
                    recargaText = FormatUtils.format(recargaData.text);
                }
                layoutRemoteViews.setTextViewText(R.id.recarga, recargaText);
                // This replaces the widget's whole view set with the one built above.
                appWidgetManager.updateAppWidget(widgetId, layoutRemoteViews);

                return;
            case 1:
                // Kind 1 needs first to be a TextArray and second a CharSequence.
                TextArray holder = (TextArray) first;
                CharSequence text = (CharSequence) second;
                holder.put(widgetId, text);
                return;
            default:
                ((IdTableHolder) first).table.put(widgetId, second);
        }
    }
}

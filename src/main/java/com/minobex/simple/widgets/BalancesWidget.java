package com.minobex.simple.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.widget.WidgetUpdateTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Home-screen widget with the stored balances of the selected SIM; a tap opens WidgetSyncActivity,
 * which queries them again.
 */
public class BalancesWidget extends AppWidgetProvider {

    /** 1 while WidgetSyncActivity is querying, 0 otherwise. */
    public static int state;

    /** The stored values are read from the database, off the main thread. */
    static final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /** Rebuilds one placed widget from the stored USSD results. */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        executor.execute(new WidgetUpdateTask(appWidgetId, 0, context.getApplicationContext(), appWidgetManager));
    }
}

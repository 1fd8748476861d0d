package com.minobex.simple.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;

import app.sim.SimCardManager;
import app.sim.UssdCallHandler;
import app.sim.UssdListener;
import app.sim.UssdRequest;
import app.ussd.store.UssdRepository;

import codes.UssdCodes;

import com.minobex.simple.R;

import i.BaseActivity;

import java.util.Arrays;
import java.util.LinkedList;

import w1.DefaultPreferencesName;

/**
 * Opened by a tap on the balances widget: queries the balances of the selected SIM by USSD, stores
 * the replies, redraws every placed widget and closes.
 */
public class WidgetSyncActivity extends BaseActivity {

    public SimCardManager simManager;
    /** The SIM the USSD requests go through (read by the handler's supplier). */
    public SimCardManager ussdSender;
    public UssdCallHandler ussdExecutor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_sync);
        int slot = getSharedPreferences(DefaultPreferencesName.of(this), MODE_PRIVATE).getInt("selected_sim_slot", 1);
        simManager = new SimCardManager(this, slot == 2 ? 2 : 1);
        ussdSender = simManager;
        ussdExecutor = new UssdCallHandler(this, (androidx.core.util.Supplier<Object>) () -> ussdSender);
        BalancesWidget.state = 1;
        startSync();
    }

    /** Same order as the Home tab's full refresh, without the bonuses. */
    void startSync() {
        simManager.refresh();
        if (!simManager.isAvailable()) {
            finishSync(this);
            return;
        }
        LinkedList<UssdRequest> requests = new LinkedList<>(Arrays.asList(
                new UssdRequest(1), new UssdRequest(5), new UssdRequest(2), new UssdRequest(3), new UssdRequest(4)));
        ussdExecutor.start(true, requests, new UssdListener() {
            @Override
            public void onComplete() {
                finishSync(WidgetSyncActivity.this);
            }

            @Override
            public void onReply(int code, String reply) {
                // Each reply is stored under its query's label and type.
                int simSlot = simManager.slot > 0 ? simManager.slot : 1;
                new UssdRepository(getApplicationContext())
                        .parseAndSave(simSlot, UssdCodes.keyFor(code), UssdCodes.nameFor(code), reply);
            }
        });
    }

    /** Ends the sync: every placed widget is redrawn from what was stored, and the screen closes. */
    public static void finishSync(WidgetSyncActivity activity) {
        BalancesWidget.state = 0;
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        int[] ids = manager.getAppWidgetIds(new ComponentName(activity, BalancesWidget.class));
        for (int id : ids) {
            BalancesWidget.updateAppWidget(activity, manager, id);
        }
        activity.finish();
    }
}

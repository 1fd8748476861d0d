/*
 * Background task that saves one parsed USSD balance to consumo_info and adds a history row when
 * the balance has an amount. For known service types with a parsed day count, when expiry
 * notifications are enabled, it then replaces that type and SIM slot's two expiration alarms. It
 * stores the expiration date under a per-type, per-slot key in the plan_expiration_prefs store.
 * The repository supplies its DAOs, its alarm helper and the default preferences.
 */
package app.ussd.store;

import app.coroutines.BaseDatabase;
import app.coroutines.ProgressDialogs;

import app.entities.BalanceData;
import app.entities.HistoryEntry;

import app.payment2.UssdParseResult;

import android.app.AlarmManager;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.BoundLambda;

import com.minobex.simple.utils.ussd.db.AppDatabase_Impl;

import java.util.HashSet;
import java.util.Set;

/**
 * Runnable que persiste en Room el resultado exitoso de una consulta USSD y,
 * si aplica, programa o actualiza la alarma de aviso de vencimiento del plan.
 */
public final class SaveUssdTask implements Runnable {

    public final UssdRepository repository;
    public final BalanceData data;
    public final String type;
    public final int simSlot;
    /**
     * Only parsed.days is read from parsed; every stored value comes from data.
     */
    public final UssdParseResult parsed;

    public SaveUssdTask(UssdRepository repository, BalanceData data, String type, int simSlot, UssdParseResult parsed) {
        this.repository = repository;
        this.data = data;
        this.type = type;
        this.simSlot = simSlot;
        this.parsed = parsed;
    }

    @Override
    public final void run() {
        Integer daysRemaining = (Integer) parsed.days;
        // This task runs on the repository's single-thread executor, so this blocking write never
        // runs on the thread that called parseAndSave.
        ProgressDialogs.performBlocking((BaseDatabase) repository.dao.first, false, true, new BoundLambda(repository.dao, 8, data));
        Log.d("USSD_SAVE_DEBUG", "Guardado en Room -> type=" + type + " simSlot=" + simSlot);
        // History rows need an amount, matching the NOT NULL amount column. An exhausted balance
        // parsed as 0.0 still gets a history row.
        if (data.amount != null) {
            ProgressDialogs.performBlocking((AppDatabase_Impl) repository.historyDao.database, false, true,
                new BoundLambda(repository.historyDao, 9, new HistoryEntry(data.type, data.simSlot, data.amount,
                    data.unit, data.timestamp)));
        }

        // The consumo_info row above is written either way; alarms are touched only when a day
        // count was parsed and the type is in KNOWN_TYPES.
        if (daysRemaining == null || !UssdRepository.KNOWN_TYPES.contains(type)) return;
        if (!repository.prefs.getBoolean("expire_notification", false)) return;

        // daysRemaining is non-null here because of the earlier return. A value of 0 passes,
        // giving an expiration of today and a notice date two days in the past.
        int days = daysRemaining;
        if (days < 0) return;

        // Both earlier alarms for this type and slot are cancelled first, so a fresh query
        // replaces them rather than adding to them. Index 0 is the notice and index 1 the
        // expiration, as scheduled below.
        Context context = repository.alarms.context;
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(repository.alarms.createExpirationIntent(simSlot, 0, type));
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(repository.alarms.createExpirationIntent(simSlot, 1, type));

        // Example: with days = 10, the expiration is 10 days from today and the notice is 8 days
        // from today.
        java.time.LocalDate expirationDate = java.time.LocalDate.now().plusDays(days);
        java.time.LocalDate notifyDate = expirationDate.minusDays(2);

        // The key, such as DATOS_1, names the stored expiration date. The set from getStringSet is
        // copied before adding, because the instance it returns must not be modified.
        String key = type + "_" + simSlot;
        android.content.SharedPreferences prefs = repository.alarms.context.getSharedPreferences("plan_expiration_prefs", Context.MODE_PRIVATE);
        Set<String> knownKeys = new HashSet(prefs.getStringSet("known_keys", new HashSet()));
        knownKeys.add(key);
        prefs.edit().putString("expiration_" + key, expirationDate.toString())
            .putStringSet("known_keys", knownKeys)
            .apply();

        repository.alarms.scheduleExpirationAlarm(type, simSlot, 0, notifyDate);
        repository.alarms.scheduleExpirationAlarm(type, simSlot, 1, expirationDate);

        Log.d("PLAN_EXPIRATION_DEBUG", "Alarma programada -> type=" + type + " simSlot=" + simSlot +
                " aviso(2 días antes)=" + notifyDate + " vencimiento=" + expirationDate);
    }
}

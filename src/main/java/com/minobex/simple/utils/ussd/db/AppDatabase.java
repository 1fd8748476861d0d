package com.minobex.simple.utils.ussd.db;

import app.coroutines.b0_2;
import app.coroutines.g0_2;

import android.content.Context;

import app.consumption.ActionHandler;
import app.consumption.ServiceRequest;

import scheduler.LogoutScheduler;

import app.ussd.store.ConsumoHistorialMigration;

import transfer.TransferDao;

public abstract class AppDatabase extends g0_2 {
    public abstract ActionHandler consumoInfoDao();

    public abstract TransferDao transferenciaDao();

    public abstract ServiceRequest consumoHistorialDao();

    public static volatile AppDatabase INSTANCE = null;

    public static AppDatabase getInstance(Context context) {
        // Double-checked locking on the class; INSTANCE must stay volatile for the unlocked first
        // check.
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is used so the singleton does not hold onto an
                    // Activity.
                    b0_2 builder = LogoutScheduler
                            .databaseBuilder(context.getApplicationContext()
                                    , AppDatabase.class
                                    , "consumo_db");

                    // Migración 2 → 3
                    builder.a(MIGRATION_2_3);

                    builder.p_3 = false;
                    builder.q = true;
                    // Built at most once per process; later calls ignore their context argument.
                    INSTANCE = (AppDatabase) builder.b();
                }
            }
        }
        return INSTANCE;
    }


    // ============================================================
    // Migración 2 → 3
    // ============================================================
    public static final ConsumoHistorialMigration MIGRATION_2_3 = new ConsumoHistorialMigration(2, 3);
}

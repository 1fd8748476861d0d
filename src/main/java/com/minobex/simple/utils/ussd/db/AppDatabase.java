/*
 * Abstract database with three DAO accessors and one process-wide instance, built lazily by
 * getInstance under a class-level lock and reused by every caller.
 */
package com.minobex.simple.utils.ussd.db;

import app.coroutines.RoomDatabaseBuilder;
import app.coroutines.RoomDatabase;

import android.content.Context;

import app.consumption.ActionHandler;
import app.consumption.ServiceRequest;

import scheduler.LogoutScheduler;

import app.ussd.store.ConsumoHistorialMigration;

import transfer.TransferDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ActionHandler consumoInfoDao();

    public abstract TransferDao transferenciaDao();

    public abstract ServiceRequest consumoHistorialDao();

    public static volatile AppDatabase INSTANCE = null;

    public static AppDatabase getInstance(Context context) {
        // The same double-checked pattern: the volatile INSTANCE lets later calls skip the lock,
        // and the inner check keeps a racing thread from building a second database.
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Uses the application context so the long-lived singleton holds no
                    // shorter-lived context; the database file is named "consumo_db".
                    RoomDatabaseBuilder builder = LogoutScheduler
                            .databaseBuilder(context.getApplicationContext()
                                    , AppDatabase.class
                                    , "consumo_db");

                    // Migración 2 → 3
                    builder.addMigrations(MIGRATION_2_3);

                    // Besides the registered 2→3 migration, the builder is set not to require
                    // migrations and to allow destructive fallback; changing these flags changes
                    // what happens on a version jump with no migration.
                    builder.requireMigration = false;
                    builder.fallbackToDestructiveMigration = true;
                    INSTANCE = (AppDatabase) builder.build();
                }
            }
        }
        // Later calls return this instance whatever context they pass.
        return INSTANCE;
    }


    // ============================================================
    // Migración 2 → 3
    // ============================================================
    public static final ConsumoHistorialMigration MIGRATION_2_3 = new ConsumoHistorialMigration(2, 3);
}

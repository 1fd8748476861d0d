/*
 * Lazily builds one process-wide Room database named "firewall_apps" and hands out its allowed-app
 * accessor; getInstance is synchronized, so concurrent first calls build it only once.
 */
package com.minobex.simple.utils.firewall.dao.db;

import app.coroutines.RoomDatabaseBuilder;
import app.coroutines.RoomDatabase;

import android.content.Context;

import app.signal.TaggedHolder;

import logout.LogoutScheduler;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to an activity or
            // service.
            RoomDatabaseBuilder roomDbBuilder =
                    LogoutScheduler.databaseBuilder(
                            context.getApplicationContext(), AppDatabase.class, "firewall_apps");
            roomDbBuilder.allowMainThreadQueries = true;
            instance = (AppDatabase) roomDbBuilder.build();
        }
        return instance;
    }

    public abstract TaggedHolder allowedAppDao();
}

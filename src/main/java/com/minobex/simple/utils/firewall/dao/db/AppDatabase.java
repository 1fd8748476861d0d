package com.minobex.simple.utils.firewall.dao.db;

import app.coroutines.b0_2;
import app.coroutines.g0_2;

import android.content.Context;

import app.signal.TaggedHolder;

import logout.LogoutScheduler;

public abstract class AppDatabase extends g0_2 {
    public static AppDatabase instance;

    /**
     * Lazy singleton. The application context is used so the database never holds on to an
     * activity or service context.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            b0_2 roomDbBuilder =
                    LogoutScheduler.databaseBuilder(
                            context.getApplicationContext(), AppDatabase.class, "firewall_apps");
            roomDbBuilder.i = true;
            // The database file is "firewall_apps"; every caller shares this one instance once it
            // is built.
            instance = (AppDatabase) roomDbBuilder.b();
        }
        return instance;
    }

    public abstract TaggedHolder allowedAppDao();
}

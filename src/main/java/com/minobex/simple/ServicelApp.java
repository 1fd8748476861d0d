package com.minobex.simple;

import android.app.Application;

import app.consumption.ActionHandler;
import app.core.AppContainer;
import app.lock.CrashReportHandler;

/**
 * The Application class: the app-wide objects that screens and listeners read statically, and the
 * crash handler that shows an uncaught exception in LogsActivity.
 */
public class ServicelApp extends Application {
    // Set by LockCallback once the lock prompt succeeds; cleared when it closes the app.
    public static boolean unlocked;
    public static ActionHandler h;
    public static ActionHandler actionHandler;
    public static AppContainer container;
    public static AppContainer dataProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));
    }
}

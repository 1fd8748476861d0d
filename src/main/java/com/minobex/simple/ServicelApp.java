package com.minobex.simple;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;

import app.account.AccountSession;
import app.consumption.ActionHandler;
import app.coroutines.RoomDatabaseBuilder;
import app.core.AppContainer;
import app.data.StoreRepository;
import app.lock.CrashReportHandler;

import auth.SessionStore;

import com.minobex.simple.utils.tienda.db.TiendaAppDatabase;

import logging.Logger;

import session.SessionClient;

import storage.AccountStore;

import support.RetryPolicy;

import theme.NightModeDelegate;

/**
 * The Application class: the app-wide objects that screens and listeners read statically, and the
 * crash handler that shows an uncaught exception in LogsActivity.
 */
public class ServicelApp extends Application implements Configuration.Provider {
    // Set by LockCallback once the lock prompt succeeds; cleared when it closes the app.
    public static boolean unlocked;
    public static ActionHandler storeHandler;
    public static ActionHandler actionHandler;
    public static AppContainer container;
    public static AppContainer dataProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before any other setup, so an exception thrown later in this method already
        // reaches the crash handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));
        // El tema elegido en Apariencia (theme_prefs: 0 claro, 1 oscuro, 3 sistema) rige desde el
        // arranque, con la misma correspondencia que ToggleCheckedListener
        int theme = getSharedPreferences("theme_prefs", MODE_PRIVATE).getInt("theme", 3);
        // Both 1 and 2 give dark mode; any other stored value, including the default 3, follows
        // the system.
        NightModeDelegate.setNightMode(theme == 0 ? AppCompatDelegate.MODE_NIGHT_NO
                : theme == 1 || theme == 2 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Tienda en línea: la URL base es un ajuste
        SessionClient.baseUrl = getSharedPreferences("tienda_ajustes", MODE_PRIVATE)
                .getString("store_base_url", SessionClient.baseUrl);
        // One SessionStore is shared by the session client and the API client, so both work on the
        // same session.
        SessionStore store = new SessionStore();
        SessionClient client = new SessionClient(store);
        network.ApiClient api = new network.ApiClient();
        api.session = store;
        api.client = client;
        api.handler = new ActionHandler(client.httpClient, client, 0, false);
        // The cart payment reads the cart and sends through the same session client.
        api.request = new app.consumption.ServiceRequest(client.httpClient, client);
        AccountSession session = new AccountSession(api, new AccountStore(this), new RetryPolicy(3), true, new Logger("Tienda"));
        app.network.ApiClient executor = new app.network.ApiClient();
        // first: la sesión de la cuenta; second: el ejecutor de solicitudes
        actionHandler = new ActionHandler(session, executor, 0, false);
        // storeHandler and actionHandler are one object, so code may read either.
        storeHandler = actionHandler;
        // The database is built only while no instance exists, so an instance already set in this
        // process is kept.
        if (TiendaAppDatabase.instance == null) {
            TiendaAppDatabase.instance = (TiendaAppDatabase) new RoomDatabaseBuilder(this, TiendaAppDatabase.class, "tienda_db").build();
        }
        container = new AppContainer(executor, session, new StoreRepository(TiendaAppDatabase.instance));
        // dataProvider is the same container under a second name.
        dataProvider = container;
    }

    /** WorkManager starts on demand from here (the library's startup provider is not merged). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A default configuration, with no custom worker factory or executor.
        return new Configuration.Builder().build();
    }
}

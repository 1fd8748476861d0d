package app.consumption;

import android.app.Activity;

import app.signal2.TowerDatabaseHelper;

import app.api.ApiException;

import cart.Cart;

import com.minobex.simple.utils.ussd.db.AppDatabase;

import queries.StoreQuery;

import session.SessionClient;

/**
 * One class for several holders, chosen by the constructor: the DAO of consumo_historial (database
 * is the USSD database), the signal screen's towers database (helper opens it, database holds it
 * once open), a towers download (the activity and the updater that runs it) and the store's cart
 * payment (kind 10: the request config, the session client and the cart read from the store).
 */
public final class ServiceRequest {
    public final int kind;
    public final Activity activity;
    public final Object updater;
    public final Object helper;
    public Object database;
    public Object config;
    public Object session;

    /** DAO of consumo_historial. */
    public ServiceRequest(AppDatabase database) {
        // Kind 0: only database is set.
        this.kind = 0;
        this.activity = null;
        this.updater = null;
        this.helper = null;
        this.database = database;
    }

    /** The towers database of the signal screen; it is opened through helper. */
    public ServiceRequest(Activity activity) {
        this.kind = 1;
        this.activity = activity;
        this.updater = null;
        // The helper is created here; database stays null until the database is opened.
        this.helper = new TowerDatabaseHelper(activity);
    }

    /** A towers download started from activity and run by updater. */
    public ServiceRequest(Activity activity, Object updater, int kind, boolean flag) {
        // kind comes from the caller; the flag is not kept.
        this.kind = kind;
        this.activity = activity;
        this.updater = updater;
        // database, config and session stay null in this constructor.
        this.helper = null;
    }

    /** The store's cart payment: requests go with config through the session client. */
    public ServiceRequest(Object config, SessionClient session) {
        this.kind = 10;
        this.activity = null;
        this.updater = null;
        this.helper = null;
        this.config = config;
        this.session = session;
    }

    /** The account's cart as the store has it now. */
    public Cart getCart() throws ApiException {
        // Reads the cart with StoreQuery 3; this object's config and session are not used.
        return (Cart) new StoreQuery(3).execute(null);
    }
}

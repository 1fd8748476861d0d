package session;

import android.app.Activity;

import app.sim.UssdRequest;

import java.util.LinkedList;

/**
 * Merged holder. As a repository it carries a DAO and the executor its writes run on (the transfer
 * DAO, or the store profile DAO with its database and schema version); as a USSD session it
 * carries the screen and the requests to send from it.
 */
public class ApiSession {
    public Object dao;
    public Object executor;
    public Object database;
    public Object schemaVersion;

    public final Activity activity;
    public final LinkedList<UssdRequest> requests;

    /**
     * Repository form: activity and requests stay null, and the public fields are set afterwards.
     */
    public ApiSession() {
        this.activity = null;
        this.requests = null;
    }

    /**
     * USSD session form: the DAO, executor, database and version fields stay null.
     */
    public ApiSession(Activity activity, LinkedList<UssdRequest> requests) {
        this.activity = activity;
        this.requests = requests;
    }
}

package profile;

import app.api.ApiException;

import java.util.ArrayList;

import queries.StoreQuery;

/**
 * The store profile as the service lookup reads it: services() asks the server for the profile's
 * mobile lines.
 */
public final class StoreProfile {

    /**
     * StoreQuery kind 4 is run without a request context.
     */
    public ArrayList services() throws ApiException {
        return (ArrayList) new StoreQuery(4).execute(null);
    }
}

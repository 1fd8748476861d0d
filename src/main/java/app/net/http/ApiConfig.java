package app.net.http;

/**
 * Connection settings of a store API request. The app talks to one store through its current
 * session (http.ApiClient), so no setting is read from here.
 */
public final class ApiConfig {
}

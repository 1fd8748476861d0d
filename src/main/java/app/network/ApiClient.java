package app.network;

/**
 * The request executor as the payment screens name it; the same runner as the login screen's.
 */
public class ApiClient extends app.common.ApiClient {
}

package app.net;

import requests.RequestContext;

/**
 * The store API client as the profile editor names it: a request context.
 */
public class ApiClient extends RequestContext {
}

package requests;

/**
 * What an operation runs against: the store's HTTP session and the objects that expose it under
 * the names the operations read (handler, request, holder). The store API client
 * (network.ApiClient) is meant to be one.
 */
public class RequestContext {
    /** The store session (app.session.ApiSession) whose config the profile editor sends with. */
    public Object session;
    /** ActionHandler whose first is the request config and second the SessionClient. */
    public Object handler;
    /** ServiceRequest giving the config, the session client and the cart. */
    public Object request;
    /** Holder whose secondary lists the profile's mobile services (and queries a line's state). */
    public Object holder = new app.signal.TaggedHolder(new profile.StoreProfile(), 9, null);
}

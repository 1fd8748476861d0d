// Stands in for okhttp3.Callback (okhttp is not served here): the answer to an asynchronous HTTP
// call; onResponse gets the response, onFailure is told the call failed before any response
// arrived.
package dc;

public interface Callback {
    void onResponse(Response response);

    /**
     * okhttp passes the Call and an IOException; this stub passes neither.
     */
    void onFailure();
}

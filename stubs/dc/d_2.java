// Stands in for okhttp3.Callback under a shortened name (okhttp is not served here): the answer to
// an asynchronous HTTP call; i gets the response (onResponse), k is told the call failed before
// any response arrived (onFailure).
package dc;

public interface d_2 {
    void i(x_2 response);

    void k();
}

// Stand-in for okhttp3.Response.Builder (dc.ResponseBuilder): the response headers read from the
// wire; exchange is the exchange that read them.
package dc;

public class ResponseBuilder {
    public int code = -1;
    public String message;
    public Object exchange;
}

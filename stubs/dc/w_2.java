// Stand-in for okhttp3.Response.Builder under its shortened name (dc.w_2): the response headers read
// from the wire; m is the exchange that read them.
package dc;

public class w_2 {
    public int code = -1;
    public String message;
    public Object m;
}

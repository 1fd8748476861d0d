// Stands in for the store API answer as app.auth.WebSessionClient and http.HttpJson read it (a
// library class of the store client): HTTP status code, raw body text and the body parsed as JSON
// (a gson JsonElement, null when the body is empty or not JSON).
package dc;

public final class ApiResponse {
    public final int code;
    public final Object body;
    public final Object json;

    public ApiResponse(int code, String body, Object json) {
        this.code = code;
        this.body = body;
        this.json = json;
    }
}

// Stands in for the HTTP client's response callback: gets each finished response.
package app.http;

public interface ResponseCallback {
    void onResponse(HttpResponse response);
}

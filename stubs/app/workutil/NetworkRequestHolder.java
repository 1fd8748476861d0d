// Stands in for WorkManager's NetworkRequestCompat (app.workutil.NetworkRequestHolder): the
// platform network request a constraint needs, or null.
package app.workutil;

public final class NetworkRequestHolder {
    public final Object request;

    public NetworkRequestHolder(Object request) {
        this.request = request;
    }
}

// Stands in for androidx.work.PeriodicWorkRequest (app.work.PeriodicWorkRequest): a thin wrapper.
package app.work;

public final class PeriodicWorkRequest {
    public final androidx.work.PeriodicWorkRequest request;

    public PeriodicWorkRequest(androidx.work.PeriodicWorkRequest request) {
        this.request = request;
    }
}

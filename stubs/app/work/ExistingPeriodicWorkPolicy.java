// Stands in for androidx.work.ExistingPeriodicWorkPolicy (app.work.ExistingPeriodicWorkPolicy);
// real() maps to the real enum.
package app.work;

public enum ExistingPeriodicWorkPolicy {
    REPLACE, KEEP, UPDATE, CANCEL_AND_REENQUEUE;

    public androidx.work.ExistingPeriodicWorkPolicy real() {
        return androidx.work.ExistingPeriodicWorkPolicy.valueOf(name());
    }
}

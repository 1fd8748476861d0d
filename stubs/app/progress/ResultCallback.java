// Stands in for the support chat's send callback (app.progress.ResultCallback): the outcome text
// and whether it was already handled.
package app.progress;

public interface ResultCallback {
    void onResult(String message, boolean handled);
}

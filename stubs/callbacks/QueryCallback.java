// Stand-in for the callback of a balance query run for the Home tab (callbacks.QueryCallback):
// progress of one query slot, its error text, and the end of the run.
package callbacks;

public interface QueryCallback {

    void onComplete();

    void onError(int slot, String message);

    void onProgress(int slot);
}

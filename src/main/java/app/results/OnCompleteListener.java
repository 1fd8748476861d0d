package app.results;

import androidx.activity.result.ActivityResultCallback;

/**
 * Callback of an activity-result launcher; onResult gets the contract's output.
 */
public interface OnCompleteListener extends ActivityResultCallback {
    void onResult(Object value);

    /**
     * Forwards the launcher's callback unchanged, so implementers only write onResult.
     */
    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}

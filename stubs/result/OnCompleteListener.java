// Stand-in for androidx.activity.result.ActivityResultCallback (result.OnCompleteListener): a launcher
// result arrives as onComplete; a real ActivityResult comes as app.results.ActivityResultData.
package result;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.results.ActivityResultData;

public interface OnCompleteListener extends ActivityResultCallback<Object> {
    void onComplete(Object result);

    @Override
    default void onActivityResult(Object result) {
        // ActivityResult arrives as ActivityResultData; other results pass unchanged.
        if (result instanceof ActivityResult) {
            ActivityResult activityResult = (ActivityResult) result;
            result = new ActivityResultData(activityResult.getResultCode(), activityResult.getData());
        }
        onComplete(result);
    }
}

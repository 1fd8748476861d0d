package app.results;

import android.content.Intent;

/**
 * Output of the start-activity-for-result contract: the result code and the returned intent.
 */
public final class ActivityResultData {
    /**
     * The code the started activity finished with; data is the intent it returned, if any.
     */
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}

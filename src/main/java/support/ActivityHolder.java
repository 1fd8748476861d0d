package support;

import android.app.Activity;

/**
 * Holds the activity a posted runnable works on.
 */
public final class ActivityHolder {
    /**
     * Set once at construction; the holder never swaps the activity it carries.
     */
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}

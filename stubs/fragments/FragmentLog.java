// Stands in for FragmentManager.isLoggingEnabled (fragments.FragmentLog).
package fragments;

import android.util.Log;

/**
 * Whether the fragment manager logs at a level.
 */
public final class FragmentLog {

    private FragmentLog() {
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}

// Stands in for androidx.activity.ComponentActivity under a shortened name (a thin subclass of the
// real class); g runs its back-press fallback.
package c;

import androidx.activity.ComponentActivity;

public abstract class l_2 extends ComponentActivity {
    /** The default back handling of the activity (finishes it when nothing intercepts). */
    public static void g(l_2 activity) {
        activity.onBackPressed();
    }
}

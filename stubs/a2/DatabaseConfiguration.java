// Stand-in for Room's DatabaseConfiguration under its shortened name (a2.DatabaseConfiguration): a is the context and
// g the journal mode the database was configured with.
package a2;

import android.content.Context;

public class DatabaseConfiguration {
    public final Context a;
    public final Object g;

    public DatabaseConfiguration(Context context, Object journalMode) {
        this.a = context;
        this.g = journalMode;
    }
}

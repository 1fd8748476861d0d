// Stands in for Room's DatabaseConfiguration: the context and the journal mode the database was
// configured with.
package a2;

import android.content.Context;

public class DatabaseConfiguration {
    public final Context context;
    public final Object journalMode;

    public DatabaseConfiguration(Context context, Object journalMode) {
        this.context = context;
        this.journalMode = journalMode;
    }
}

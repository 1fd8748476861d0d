// Stand-in for Room's DatabaseConfiguration under its shortened name (a2.a_2): a is the context and
// g the journal mode the database was configured with.
package a2;

import android.content.Context;

public class a_2 {
    public final Context a;
    public final Object g;

    public a_2(Context context, Object journalMode) {
        this.a = context;
        this.g = journalMode;
    }
}

// Stands in for androidx.sqlite.db.SupportSQLiteStatement under a shortened name: extends the real
// interface (a statement compiled from SQL text, bound and executed on its database).
package l2;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface j extends SupportSQLiteStatement {
}

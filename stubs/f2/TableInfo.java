// Stands in for androidx.room.util.TableInfo (final in the library): a table's schema as SQLite
// reports it; indices is null when they could not be read.
package f2;

import java.util.Map;
import java.util.Set;

/**
 * Equality is identity, unlike Room's TableInfo.
 */
public final class TableInfo {
    public final String name;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + '}';
    }
}

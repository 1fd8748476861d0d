// Stands in for androidx.room.util.TableInfo.Index: an index's key columns and their orders.
package f2;

import java.util.List;

/**
 * Unlike Room's Index, equals and hashCode stay identity-based.
 */
public final class IndexInfo {
    public final String name;
    public final boolean unique;
    public final List columns;
    public final List orders;

    public IndexInfo(String name, boolean unique, List columns, List orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + '}';
    }
}

// Stands in for Room's InvalidationTracker: keeps the observers of a database's tables and calls
// them after a write, so observed queries (app.coroutines.ObservableQuery) run again.
package app.coroutines;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public class InvalidationTracker {
    public final DatabaseBase database;
    public final Map shadowTables;
    public final Map viewTables;
    public final String[] tableNames;
    public final List<Entry> observers = new CopyOnWriteArrayList<>();

    /** Un observador y las tablas que mira. */
    public static final class Entry {
        public final Set<String> tables;
        public final Runnable onChange;

        Entry(Set<String> tables, Runnable onChange) {
            this.tables = tables;
            this.onChange = onChange;
        }
    }

    public InvalidationTracker(DatabaseBase database, Map shadowTables, Map viewTables, String... tableNames) {
        this.database = database;
        this.shadowTables = shadowTables;
        this.viewTables = viewTables;
        this.tableNames = tableNames;
    }

    /**
     * View names are not looked up in viewTables, so they throw here, unlike Room, which maps a
     * view to its tables.
     */
    public void addObserver(String[] tables, Runnable onChange) {
        Set<String> names = new HashSet<>();
        for (String t : tables) {
            String lower = t.toLowerCase(Locale.US);
            if (!knows(lower)) {
                throw new IllegalArgumentException("There is no table with name " + t);
            }
            names.add(lower);
        }
        observers.add(new Entry(names, onChange));
    }

    public void removeObserver(Runnable onChange) {
        for (Entry e : observers) {
            if (e.onChange == onChange) observers.remove(e);
        }
    }

    private boolean knows(String lower) {
        for (String t : tableNames) {
            if (t.toLowerCase(Locale.US).equals(lower)) return true;
        }
        return false;
    }

    /** Tells the observers of the given tables that they changed. */
    public void notifyTables(String... tables) {
        Set<String> changed = new HashSet<>();
        for (String t : tables) changed.add(t.toLowerCase(Locale.US));
        List<Runnable> toRun = new ArrayList<>();
        for (Entry e : observers) {
            for (String t : e.tables) {
                if (changed.contains(t)) {
                    toRun.add(e.onChange);
                    break;
                }
            }
        }
        for (Runnable r : toRun) r.run();
    }

    /** After a write whose tables are not known, every observer runs again. */
    public void notifyAllTables() {
        notifyTables(tableNames);
    }

    /**
     * createLiveData: a LiveData that runs query while observed and again after every change of the
     * tables. query is a Callable, or a one-argument block (Function1) run with a connection.
     */
    public livedata.TableLiveData createLiveData(String[] tables, Object query) {
        for (String t : tables) {
            if (!knows(t.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + t);
            }
        }
        return new livedata.TableLiveData(this, tables, query);
    }

    @Override
    public String toString() {
        return "InvalidationTracker" + Arrays.toString(tableNames);
    }
}

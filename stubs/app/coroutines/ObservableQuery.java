// Stands in for Room's RoomTrackingLiveData (app.coroutines.ObservableQuery; livedata.TableLiveData
// is the same class under the Charts tab's name): while observed it runs its query on a background
// thread and posts the result, and again after every change of its tables.
package app.coroutines;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.ValueLiveData;
import kotlin.jvm.functions.Function1;

public class ObservableQuery extends ValueLiveData implements Runnable {
    /**
     * Queries run on this shared pool, unlike Room, which runs them on the database's query
     * executor.
     */
    static final Executor LOADER = Executors.newCachedThreadPool();
    final InvalidationTracker tracker;
    final String[] tables;
    final Object query;
    final AtomicBoolean invalid = new AtomicBoolean(true);
    final AtomicBoolean computing = new AtomicBoolean(false);
    final Runnable onTablesChanged = this::invalidate;
    boolean registered;

    public ObservableQuery(InvalidationTracker tracker, String[] tables, Object query) {
        this.tracker = tracker;
        this.tables = tables;
        this.query = query;
    }

    @Override
    protected void onActive() {
        if (!registered) {
            registered = true;
            tracker.addObserver(tables, onTablesChanged);
        }
        LOADER.execute(this);
    }

    void invalidate() {
        invalid.set(true);
        if (hasActiveObservers()) LOADER.execute(this);
    }

    // Runs the query while it is marked invalid; one run at a time.
    @Override
    public void run() {
        do {
            if (!computing.compareAndSet(false, true)) return;
            try {
                boolean computed = false;
                Object value = null;
                while (invalid.compareAndSet(true, false)) {
                    computed = true;
                    value = compute();
                }
                if (computed) postValue(value);
            } finally {
                computing.set(false);
            }
        } while (invalid.get());
    }

    private Object compute() {
        if (query instanceof Callable) {
            try {
                return ((Callable) query).call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            }
        }
        Function1 block = (Function1) query;
        return tracker.database.performBlocking(true, false, block::invoke);
    }
}

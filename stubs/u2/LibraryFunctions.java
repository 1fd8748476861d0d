// Stands in for three top-level library functions: Room's SQLite.execSQL (runs one statement on a
// connection), navigation's NavGraph.findStartDestination and WorkManager's launchFuture (a future
// completed by a coroutine block run on its context's dispatcher).
package u2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.concurrent.Executor;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;

public final class LibraryFunctions {
    private LibraryFunctions() {
    }

    /** execSQL: prepares sql on the connection and steps it once. */
    public static void execSQL(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }

    /** findStartDestination: the graph's start node, followed through nested graphs to a screen. */
    public static r1.NavDestination findStartDestination(r1.NavGraph graph) {
        r1.NavDestination node = graph;
        while (node instanceof r1.NavGraph) {
            r1.NavGraph inner = (r1.NavGraph) node;
            node = inner.findNode(inner.startDestId);
        }
        return node;
    }

    /** launchFuture: runs the block on the context's dispatcher; its result completes the future. */
    public static ListenableFuture<Object> launchFuture(org.jsoup.select.LaunchFutureArgs launch) {
        CoroutineContext context = launch.context;
        Executor executor = ExecutorsKt.asExecutor((CoroutineDispatcher) context.get(ContinuationInterceptor.Key));
        // Cancelling this future does not stop the block here, unlike WorkManager's launchFuture,
        // which cancels the context's job.
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(completer -> {
            executor.execute(() -> {
                try {
                    completer.set(launch.block.invoke(CoroutineScopeKt.CoroutineScope(context), null));
                } catch (Throwable e) {
                    completer.setException(e);
                }
            });
            return "launchFuture";
        });
        return future;
    }
}

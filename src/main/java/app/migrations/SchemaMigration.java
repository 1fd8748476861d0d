/*
 * Base of a one-step schema migration between two versions. run receives the platform's
 * SupportSQLiteDatabase. It builds a dynamic proxy that presents this database as a
 * DatabaseConnection and passes it to the subclass's migrate. Most calls on the proxy go by
 * reflection to the database's public method with the same name and parameter types; query,
 * checkpoint and compileStatement are adapted. The proxy is built anew on each run, and no version
 * order is checked.
 */
package app.migrations;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.coroutines.DatabaseBase;
import app.data.KeyboardOrQuery;
import app.database.DatabaseConnection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Una migración del esquema de una versión a la siguiente; migrate recibe la base abierta.
 */
public abstract class SchemaMigration implements DatabaseBase.MigrationStep {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(DatabaseConnection database);

    /**
     * from and to report the versions this step connects.
     */
    @Override
    public int from() {
        return startVersion;
    }

    @Override
    public int to() {
        return endVersion;
    }

    @Override
    public void run(SupportSQLiteDatabase db) {
        // The proxy only forwards, so the migration writes straight to the open database it was
        // given.
        migrate(connection(db));
    }

    // The open database seen as a DatabaseConnection: every member goes to the real database's
    // member of the same name; query takes the SQL and arguments of the KeyboardOrQuery it is given.
    private static DatabaseConnection connection(SupportSQLiteDatabase db) {
        return (DatabaseConnection) Proxy.newProxyInstance(DatabaseConnection.class.getClassLoader(),
                new Class[]{DatabaseConnection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "query": {
                            KeyboardOrQuery query = (KeyboardOrQuery) args[0];
                            // Null arguments become an empty array, so a query without parameters
                            // still binds cleanly.
                            return db.query(query.sql, query.args == null ? new Object[0] : query.args);
                        }
                        case "checkpoint": {
                            Cursor cursor = db.query("PRAGMA wal_checkpoint(FULL)");
                            cursor.moveToFirst();
                            cursor.close();
                            return null;
                        }
                        case "compileStatement": {
                            Object statement = db.compileStatement((String) args[0]);
                            // Statements are wrapped too, forwarding each call to the real
                            // statement the same way.
                            return Proxy.newProxyInstance(androidx.sqlite.db.SupportSQLiteStatement.class.getClassLoader(), new Class[]{androidx.sqlite.db.SupportSQLiteStatement.class},
                                    (p, m, a) -> invoke(statement, m, a));
                        }
                        default:
                            // Any other member goes to the database method of the same name, so a
                            // DatabaseConnection member without a public match fails at call time.
                            return invoke(db, method, args);
                    }
                });
    }

    private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        // getMethod finds only public methods whose parameter types match exactly; any other
        // signature throws NoSuchMethodException.
        Method real = target.getClass().getMethod(method.getName(), method.getParameterTypes());
        try {
            return real.invoke(target, args);
        } catch (InvocationTargetException e) {
            // The real method's own exception is rethrown unwrapped, so the migration sees the
            // database error rather than a reflection wrapper.
            throw e.getCause();
        }
    }
}

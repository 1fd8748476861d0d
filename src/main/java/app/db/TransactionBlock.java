package app.db;

import kotlin.jvm.functions.Function1;

/**
 * Work run on a store database connection; kind 1 empties the cached profile table ("perfil") on
 * logout.
 */
public final class TransactionBlock implements Function1 {
    public final int kind;

    public TransactionBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection).prepare("DELETE FROM perfil");
        try {
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }
}

// Stands in for one-argument Kotlin lambdas (a Function1, also run as a database block) that
// share one class; kind picks the body:
//  0  Transformations.map: the mediator (target) takes map(value) (argument is the map function);
//  6  WorkSpecDao.setOutput: workspec row argument (id) gets output target (androidx.work.Data);
//  8  consumo_info: inserts or replaces the latest reply argument (balance.BalanceData);
//  9  consumo_historial: adds the history entry argument (app.entities.HistoryEntry);
//  10 allowed_apps: the firewall DAO (target: app.signal.TaggedHolder, ValuePair among them, whose
//     second value is the entity writer) writes the rule argument (app.signal.AppEntry);
//  13 perfil: inserts or replaces the cached store profile argument (cache.CachedLookup).
// The database kinds receive the connection the block runs with.
package androidx.lifecycle;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.entities.HistoryEntry;
import app.signal.TaggedHolder;

import balance.BalanceData;

import cache.CachedLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import worker.EntityInsertAdapter;

public final class BoundLambda implements Function1 {
    public final Object target;
    public final int kind;
    public final Object argument;

    public BoundLambda(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: {
                MutableValueLiveData result = (MutableValueLiveData) target;
                result.setValue(((Function1) argument).invoke(value));
                return Unit.INSTANCE;
            }
            case 6: {
                SQLiteConnection connection = (SQLiteConnection) value;
                try (SQLiteStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")) {
                    statement.bindBlob(1, ((androidx.work.Data) target).toByteArray());
                    statement.bindText(2, (String) argument);
                    statement.step();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                SQLiteConnection connection = (SQLiteConnection) value;
                BalanceData data = (BalanceData) argument;
                try (SQLiteStatement statement = connection.prepare(
                        "INSERT OR REPLACE INTO `consumo_info` (`type`,`simSlot`,`amount`,`unit`,`expiry`,`text`,`message`,`timestamp`)"
                                + " VALUES (?,?,?,?,?,?,?,?)")) {
                    statement.bindText(1, data.type);
                    statement.bindLong(2, data.simSlot);
                    if (data.amount == null) statement.bindNull(3); else statement.bindDouble(3, data.amount);
                    if (data.unit == null) statement.bindNull(4); else statement.bindText(4, data.unit);
                    if (data.expiry == null) statement.bindNull(5); else statement.bindLong(5, data.expiry);
                    if (data.text == null) statement.bindNull(6); else statement.bindText(6, data.text);
                    if (data.message == null) statement.bindNull(7); else statement.bindText(7, data.message);
                    statement.bindLong(8, data.timestamp);
                    statement.step();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                SQLiteConnection connection = (SQLiteConnection) value;
                HistoryEntry entry = (HistoryEntry) argument;
                try (SQLiteStatement statement = connection.prepare(
                        "INSERT INTO `consumo_historial` (`type`,`simSlot`,`amount`,`unit`,`timestamp`) VALUES (?,?,?,?,?)")) {
                    statement.bindText(1, entry.type);
                    statement.bindLong(2, entry.simSlot);
                    statement.bindDouble(3, entry.amount);
                    if (entry.unit == null) statement.bindNull(4); else statement.bindText(4, entry.unit);
                    statement.bindLong(5, entry.timestamp);
                    statement.step();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Object writer = ((TaggedHolder) target).secondary;
                ((EntityInsertAdapter) writer).insert((SQLiteConnection) value, argument);
                return Unit.INSTANCE;
            }
            case 13: {
                SQLiteConnection connection = (SQLiteConnection) value;
                CachedLookup lookup = (CachedLookup) argument;
                try (SQLiteStatement statement = connection.prepare(
                        "INSERT OR REPLACE INTO `perfil` (`cuNumber`,`json`,`updatedAt`) VALUES (?,?,?)")) {
                    statement.bindText(1, lookup.token);
                    if (lookup.payload == null) statement.bindNull(2); else statement.bindText(2, lookup.payload);
                    statement.bindLong(3, lookup.savedAt);
                    statement.step();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("BoundLambda: unknown kind " + kind);
        }
    }
}

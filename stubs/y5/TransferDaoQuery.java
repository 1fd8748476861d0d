// Stands in for a Room DAO method body of the transfers DAO (transfer.TransferDao), run in a write
// transaction on a connection of the USSD database: kind 0 stores the transfer in
// transferencia_info (its new uid is kept on it), kind 1 deletes the stored transfer by uid.
package y5;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import model.Transfer;

import transfer.TransferDao;

public final class TransferDaoQuery implements Function1 {
    public final TransferDao dao;
    public final Transfer transfer;
    public final int kind;

    public TransferDaoQuery(TransferDao dao, Transfer transfer, int kind) {
        this.dao = dao;
        this.transfer = transfer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection db = (SQLiteConnection) connection;
        if (kind == 0) {
            SQLiteStatement insert = db.prepare("INSERT INTO transferencia_info (number, amount, simSlot, timestamp) VALUES (?, ?, ?, ?)");
            try {
                if (transfer.number == null) {
                    insert.bindNull(1);
                } else {
                    insert.bindText(1, transfer.number);
                }
                insert.bindDouble(2, transfer.amount);
                insert.bindLong(3, transfer.simSlot);
                insert.bindLong(4, transfer.timestamp);
                insert.step();
            } finally {
                insert.close();
            }
            SQLiteStatement lastId = db.prepare("SELECT last_insert_rowid()");
            try {
                if (lastId.step()) {
                    transfer.uid = lastId.getLong(0);
                }
            } finally {
                lastId.close();
            }
            return transfer.uid;
        }
        SQLiteStatement delete = db.prepare("DELETE FROM transferencia_info WHERE uid = ?");
        try {
            delete.bindLong(1, transfer.uid);
            delete.step();
        } finally {
            delete.close();
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Maps the transferencia_info rows of one SIM slot to Transfer objects, reading through a
 * caller-supplied SQLiteConnection and returning them as an ArrayList.
 */
package query;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import model.Transfer;

/**
 * Reads the transfers made from one SIM, newest first. kind 1 is the observable list of the
 * history screen.
 */
public final class TransferInfoQuery implements Function1 {
    public final int simSlot;
    public final int kind;

    public TransferInfoQuery(int simSlot, int kind) {
        this.simSlot = simSlot;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Transfers with equal timestamps are ordered by uid, higher first, so the order is
        // stable.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
                "SELECT uid, number, amount, simSlot, timestamp FROM transferencia_info WHERE simSlot = ? ORDER BY timestamp DESC, uid DESC");
        try {
            statement.bindLong(1, simSlot);
            ArrayList<Transfer> transfers = new ArrayList<>();
            while (statement.step()) {
                // Columns are read by position in the SELECT list: 0 uid, 1 number (a null stays
                // null), 2 amount, 3 simSlot, 4 timestamp.
                Transfer transfer = new app.transfer.Transfer(
                        statement.isNull(1) ? null : statement.getText(1),
                        statement.getDouble(2),
                        (int) statement.getLong(3),
                        statement.getLong(4));
                transfer.uid = statement.getLong(0);
                transfers.add(transfer);
            }
            return transfers;
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            statement.close();
        }
    }
}

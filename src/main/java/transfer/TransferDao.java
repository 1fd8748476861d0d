package transfer;

import com.minobex.simple.utils.ussd.db.AppDatabase;

/**
 * DAO of transferencia_info (the balance transfers made), bound to the USSD database.
 */
public final class TransferDao {
    /**
     * Declared as Object, though the only constructor takes an AppDatabase.
     */
    public final Object database;

    public TransferDao(AppDatabase database) {
        this.database = database;
    }
}

// Stands in for the open-helper delegates that Room generates for the USSD database (AppDatabase,
// version 3) and the store database (TiendaAppDatabase): the schema each one creates and drops.
package store;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.coroutines.DatabaseBase;
import app.coroutines.RoomOpenHelperDelegate;

import com.minobex.simple.utils.tienda.db.TiendaAppDatabase;

public final class DatabaseOpenHelper extends RoomOpenHelperDelegate {
    public final DatabaseBase database;
    public final boolean tienda;

    public DatabaseOpenHelper(DatabaseBase database) {
        super(database instanceof TiendaAppDatabase ? 1 : 3);
        this.database = database;
        this.tienda = database instanceof TiendaAppDatabase;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        if (tienda) {
            // Perfil de la cuenta de la tienda, guardado como el JSON recibido.
            db.execSQL("CREATE TABLE IF NOT EXISTS `perfil` (`cuNumber` TEXT NOT NULL, `json` TEXT,"
                    + " `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`cuNumber`))");
            return;
        }
        // Último valor leído de cada servicio (SALDO, DATOS, ...) por SIM.
        db.execSQL("CREATE TABLE IF NOT EXISTS `consumo_info` (`type` TEXT NOT NULL, `simSlot` INTEGER NOT NULL,"
                + " `amount` REAL, `unit` TEXT, `expiry` INTEGER, `text` TEXT, `message` TEXT,"
                + " `timestamp` INTEGER NOT NULL, PRIMARY KEY(`type`, `simSlot`))");
        // Transferencias de saldo hechas.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transferencia_info` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + " `number` TEXT, `amount` REAL NOT NULL, `simSlot` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        // Historial para las gráficas (igual que la migración 2 → 3).
        db.execSQL("CREATE TABLE IF NOT EXISTS `consumo_historial` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + " `type` TEXT NOT NULL, `simSlot` INTEGER NOT NULL, `amount` REAL NOT NULL, `unit` TEXT,"
                + " `timestamp` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_consumo_historial_type_simSlot_timestamp`"
                + " ON `consumo_historial` (`type`, `simSlot`, `timestamp`)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        if (tienda) {
            db.execSQL("DROP TABLE IF EXISTS `perfil`");
            return;
        }
        db.execSQL("DROP TABLE IF EXISTS `consumo_info`");
        db.execSQL("DROP TABLE IF EXISTS `transferencia_info`");
        db.execSQL("DROP TABLE IF EXISTS `consumo_historial`");
    }
}

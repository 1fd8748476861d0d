package data.sqlite;

public interface SqliteStatement extends AutoCloseable {
    void bindText(int pos, String v);

    void bindLong(int pos, long v);

    void bindDouble(int pos, double v);

    void bindNull(int pos);

    void bindBlob(int pos, byte[] v);

    /** Vacía los bindings. */
    void clearBindings();

    /**
     * Returns true while a row is available for reading.
     */
    boolean step();

    void reset();

    String getColumnName(int col);

    String getString(int col);

    /** Same as getString (the driver API's name). */
    default String getText(int col) {
        return getString(col);
    }

    long getLong(int col);

    double getDouble(int col);

    byte[] getBlob(int col);

    boolean isNull(int col);

    int getColumnCount();

    /** Lee la columna 0 como booleano: distinto de 0 es true. */
    default boolean getBoolean() {
        // Reads only column 0 of the current row.
        return getLong(0) != 0;
    }
}

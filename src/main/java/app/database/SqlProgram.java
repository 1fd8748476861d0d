/*
 * A closeable compiled statement whose parameters are bound by index with typed setters and reset
 * by clearBindings.
 */
package app.database;

import java.io.Closeable;

public interface SqlProgram extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void clearBindings();
}

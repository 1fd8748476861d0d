// Stands in for androidx.versionedparcelable's VersionedParcel: the caches of
// read/write methods and classes shared by a stream and its children, and the field primitives a
// concrete stream provides.
package app.parcel;

import androidx.collection.ArrayMap;

public abstract class FieldStream {
    public final ArrayMap readCache;
    public final ArrayMap writeCache;
    public final ArrayMap classCache;

    public FieldStream(ArrayMap readCache, ArrayMap writeCache, ArrayMap classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    /** A stream for a nested parcelable, sharing the caches. */
    public abstract FieldStream createChild();

    /** Moves the read position to field id; false when the field is absent. */
    public abstract boolean seekField(int id);

    /** Starts writing field id. */
    public abstract void startField(int id);
}

// Stands in for androidx.versionedparcelable's VersionedParcel: the caches of
// read/write methods and classes shared by a stream and its children, and the field primitives a
// concrete stream provides.
package app.parcel;

import v.e_2;

public abstract class FieldStream {
    public final e_2 readCache;
    public final e_2 writeCache;
    public final e_2 classCache;

    public FieldStream(e_2 readCache, e_2 writeCache, e_2 classCache) {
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

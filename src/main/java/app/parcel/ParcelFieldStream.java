/*
 * Writes and reads tagged fields in a Parcel. Each field is stored as a size int, an id int, then
 * its data. startField records where each size slot sits and fills in the previous field's size
 * when the next field begins. seekField walks these records forward from readPosition until it
 * reaches the wanted id or endPosition. createChild makes a nested stream over the same parcel
 * that shares the three caches and adds two spaces to the indent.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

public final class ParcelFieldStream extends FieldStream {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String indent;
    public final SparseIntArray fieldOffsets = new SparseIntArray();
    public int writingFieldId = -1;
    public int readFieldId = -1;
    public int readPosition;

    public ParcelFieldStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }

    public ParcelFieldStream(Parcel parcel, int startPosition, int endPosition, String indent, ArrayMap readCache, ArrayMap writeCache, ArrayMap classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.indent = indent;
    }

    @Override
    public final ParcelFieldStream createChild() {
        // Once reading has advanced, the child ends at the current record boundary. Otherwise it
        // inherits this stream's end.
        int endPos = (readPosition == startPosition) ? endPosition : readPosition;
        String childIndent = indent + "  ";
        return new ParcelFieldStream(parcel, parcel.dataPosition(), endPos, childIndent, readCache, writeCache, classCache);
    }

    @Override
    public final boolean seekField(int id) {
        while (readPosition < endPosition) {
            if (readFieldId == id) return true;
            // The comparison is on decimal strings, so ids are ordered as text. For example, 10
            // sorts before 9 because "1" comes before "9", and a stored 10 will not stop a search
            // for 9.
            if (String.valueOf(readFieldId).compareTo(String.valueOf(id)) > 0) return false;
            parcel.setDataPosition(readPosition);
            int size = parcel.readInt();
            readFieldId = parcel.readInt();
            // size counts from the size slot itself, so adding it moves readPosition to the next
            // record's size int. The parcel is left just past the id, at the field's data.
            readPosition += size;
        }
        return readFieldId == id;
    }

    @Override
    public final void startField(int id) {
        // Back-patch the previous field, for example with a slot at 100 and the next field
        // starting at 120, the value 20 is written at 100. The last field started is only patched
        // when another startField follows.
        if (writingFieldId >= 0) {
            int sizePosition = fieldOffsets.get(writingFieldId);
            int next = parcel.dataPosition();
            parcel.setDataPosition(sizePosition);
            parcel.writeInt(next - sizePosition);
            parcel.setDataPosition(next);
        }
        writingFieldId = id;
        fieldOffsets.put(id, parcel.dataPosition());
        // The 0 is a placeholder size, replaced when the next field starts.
        parcel.writeInt(0);
        parcel.writeInt(id);
    }
}

// Stands in for a FlatBuffers Table (androidx.emoji2's flatbuffer Table / MetadataItem): a table at
// position in buffer; offset reads a field's offset from its vtable.
package tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlatTable {
    public ByteBuffer buffer;
    public int position;

    public FlatTable(ByteBuffer buffer, int position) {
        // A big-endian buffer becomes a little-endian duplicate; a FlatBuffers Table keeps the
        // given buffer.
        this.buffer = buffer.order() == ByteOrder.LITTLE_ENDIAN ? buffer : buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        this.position = position;
    }

    /** Offset of the field at vtableOffset, relative to position; 0 when the field is absent. */
    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** The table that the vector field at vtableOffset holds at index, or null without the field. */
    public FlatTable vectorTable(int vtableOffset, int index) {
        int o = offset(vtableOffset);
        if (o == 0) {
            return null;
        }
        int vectorStart = position + o;
        vectorStart += buffer.getInt(vectorStart) + 4;
        int element = vectorStart + index * 4;
        return new FlatTable(buffer, element + buffer.getInt(element));
    }
}

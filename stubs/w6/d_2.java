// Stands in for Glide's SimpleResource under a shortened name (merged): d_2(data) holds any
// decoded object; d_2(1, bitmap) holds a Bitmap and reports its allocation size. Recycling frees
// nothing, as in Glide, since the data is not pooled.
package w6;

import android.graphics.Bitmap;

import q6.a0_2;

public class d_2 implements a0_2<Object> {
    public final int kind;
    public final Object data;

    public d_2(Object data) {
        this(0, data);
    }

    public d_2(int kind, Object data) {
        if (data == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.kind = kind;
        this.data = data;
    }

    @Override
    public Class<Object> getResourceClass() {
        @SuppressWarnings("unchecked")
        Class<Object> type = (Class<Object>) data.getClass();
        return type;
    }

    @Override
    public Object get() {
        return data;
    }

    @Override
    public int getSize() {
        return kind == 1 ? ((Bitmap) data).getAllocationByteCount() : 1;
    }

    @Override
    public void recycle() {
        // Not pooled: the data is left to the garbage collector.
    }
}

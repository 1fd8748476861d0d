// Stands in for Glide's SimpleResource (and a bitmap variant, kind 1): (data) holds any
// decoded object; (1, bitmap) holds a Bitmap and reports its allocation size. Recycling frees
// nothing, as in Glide, since the data is not pooled.
package w6;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

public class SimpleResource implements Resource<Object> {
    public final int kind;
    public final Object data;

    public SimpleResource(Object data) {
        this(0, data);
    }

    public SimpleResource(int kind, Object data) {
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

// Stands in for Glide's ArrayPool as StreamEncoder uses it: hands out a byte buffer of at least the
// asked size and takes it back for reuse.
package app.buffer;

import java.util.ArrayDeque;

public final class BufferPool {
    public final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public synchronized Object acquire(int size, Class type) {
        if (type != byte[].class) {
            throw new IllegalArgumentException("Only byte arrays are pooled: " + type);
        }
        for (byte[] b : free) {
            if (b.length >= size) {
                free.remove(b);
                return b;
            }
        }
        return new byte[size];
    }

    public synchronized void release(Object array) {
        if (free.size() < 8) free.add((byte[]) array);
    }
}

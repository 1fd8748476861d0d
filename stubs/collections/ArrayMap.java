// Stand-in for androidx.collection.MutableScatterMap (collections.ArrayMap): an open-addressing
// hash map laid out as the saved-state store walks it: keys[i] and values[i] hold slot i, and
// hashes holds one control byte per slot, eight per long (0x80 empty, below 0x80 occupied, 0xFF
// the end sentinel after the last slot).
package collections;

import java.util.Arrays;

public final class ArrayMap {
    private static final long EMPTY = 0x80L;
    private static final long SENTINEL = 0xFFL;

    public Object[] keys;
    public Object[] values;
    public long[] hashes;
    private int capacity;
    private int size;
    private int growthLimit;

    public ArrayMap() {
        init(7);
    }

    private void init(int newCapacity) {
        capacity = newCapacity;
        keys = new Object[newCapacity];
        values = new Object[newCapacity];
        hashes = new long[(newCapacity + 1 + 7 + 7) / 8];
        Arrays.fill(hashes, 0x8080808080808080L);
        writeControl(newCapacity, SENTINEL);
        growthLimit = newCapacity == 7 ? 6 : newCapacity - newCapacity / 8;
        size = 0;
    }

    private long readControl(int index) {
        return (hashes[index >> 3] >>> ((index & 7) << 3)) & 0xFFL;
    }

    /**
     * Writes only the slot's own control byte, while MutableScatterMap also mirrors the first
     * control bytes into a cloned copy after the sentinel.
     */
    private void writeControl(int index, long value) {
        int shift = (index & 7) << 3;
        hashes[index >> 3] = (hashes[index >> 3] & ~(0xFFL << shift)) | (value << shift);
    }

    private static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode() * 0xCC9E2D51;
        return h ^ (h << 16);
    }

    private int find(Object key) {
        int h = hash(key);
        // Probing starts at h1 modulo capacity and moves one slot at a time, while
        // MutableScatterMap starts at h1 masked by capacity and scans eight-slot groups, so a key
        // can sit in a different slot than in the library.
        int index = Integer.remainderUnsigned(h >>> 7, capacity);
        for (int step = 0; step < capacity; step++) {
            long control = readControl(index);
            if (control == EMPTY) {
                return -1;
            }
            if (control < 0x80L && control == (h & 0x7F) && java.util.Objects.equals(keys[index], key)) {
                return index;
            }
            index = index + 1 == capacity ? 0 : index + 1;
        }
        return -1;
    }

    /** The value kept for key, or null. */
    public Object get(Object key) {
        int index = find(key);
        return index < 0 ? null : values[index];
    }

    /** Keeps value for key; the previous value, or null. */
    public Object put(Object key, Object value) {
        int index = find(key);
        if (index >= 0) {
            Object previous = values[index];
            values[index] = value;
            return previous;
        }
        if (size >= growthLimit) {
            Object[] oldKeys = keys;
            Object[] oldValues = values;
            int oldCapacity = capacity;
            long[] oldHashes = hashes;
            init(oldCapacity * 2 + 1);
            for (int i = 0; i < oldCapacity; i++) {
                if (((oldHashes[i >> 3] >>> ((i & 7) << 3)) & 0xFFL) < 0x80L) {
                    insert(oldKeys[i], oldValues[i]);
                }
            }
        }
        insert(key, value);
        return null;
    }

    private void insert(Object key, Object value) {
        int h = hash(key);
        int index = Integer.remainderUnsigned(h >>> 7, capacity);
        while (readControl(index) != EMPTY) {
            index = index + 1 == capacity ? 0 : index + 1;
        }
        keys[index] = key;
        values[index] = value;
        writeControl(index, h & 0x7F);
        size++;
    }

    public int size() {
        return size;
    }
}

// Stands in for androidx.collection.MutableFloatList (not in the served collection 1.1.0): a
// growable list of primitive floats.
package v;

import java.util.Arrays;

public final class FloatList {
    private float[] content;
    private int size;

    public FloatList(int initialCapacity) {
        content = new float[Math.max(initialCapacity, 1)];
    }

    public void add(float element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = element;
    }

    public float get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
        return content[index];
    }

    public int size() {
        return size;
    }
}

// Stands in for androidx.collection.FloatList: a growing list of floats (the outline progress of
// shapes.MeasuredPolygon).
package floats;

import java.util.Arrays;

public final class FloatList {
    private float[] values;
    private int size;

    public FloatList(int capacity) {
        // Negative capacity gets one slot; androidx's MutableFloatList throws instead.
        this.values = new float[Math.max(capacity, 1)];
    }

    public void add(float value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public float get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        return values[index];
    }

    public int size() {
        return size;
    }
}

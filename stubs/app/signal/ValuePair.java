// Stands in for kotlin.Pair under a shortened name: two values carried together.
package app.signal;

public final class ValuePair {
    public final Object primary;
    public final Object secondary;

    public ValuePair(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public String toString() {
        return "(" + primary + ", " + secondary + ")";
    }
}

package util;

/**
 * A pair of values (here the line's number and balance); kind tells what the pair holds.
 */
public final class ValueHolder {
    public final Object first;
    /**
     * Both values are Object; kind is what tells a reader which types to cast them to.
     */
    public final int kind;
    public final Object second;

    public ValueHolder(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }
}

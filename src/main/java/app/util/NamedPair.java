package app.util;

/**
 * Two values returned together (a contact's name and number).
 */
public final class NamedPair {
    /**
     * Either value may be null; the constructor checks neither.
     */
    public final Object first;
    public final Object second;

    public NamedPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

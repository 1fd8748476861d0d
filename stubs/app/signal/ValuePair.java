// Stands in for app.signal.TaggedHolder under a second name: two values, primary and secondary,
// carried together.
package app.signal;

public final class ValuePair extends TaggedHolder {

    public ValuePair(Object primary, Object secondary) {
        super(secondary, 0, primary);
    }

    @Override
    public String toString() {
        return "(" + primary + ", " + secondary + ")";
    }
}

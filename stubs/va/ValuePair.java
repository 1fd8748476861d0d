// Stands in for kotlin.Pair (its fields read directly) under a second name: basics.ValuePair.
package va;

public final class ValuePair extends basics.ValuePair {

    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}

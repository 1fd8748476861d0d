// Stands in for Kotlin's kotlin.Unit under its shortened name (basics.UnitValue).
package basics;

/**
 * The single "no value" result of a background step (Kotlin's Unit).
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

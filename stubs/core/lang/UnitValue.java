// Stand-in for kotlin.Unit (core.lang.UnitValue): the one "no value" result.
package core.lang;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

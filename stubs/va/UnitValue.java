// Stands in for kotlin.Unit: INSTANCE is the real Unit object.
package va;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}

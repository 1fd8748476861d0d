// Stands in for kotlin.Unit under a shortened name: INSTANCE is the real Unit.
package core;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}

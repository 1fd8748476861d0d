// Stands in for kotlinx.coroutines' StateFlowKt under a shortened name: a(value) is
// MutableStateFlow(value).
package xb;

import kotlinx.coroutines.flow.StateFlowKt;

public final class v_2 {
    private v_2() {
    }

    public static z_2 a(Object value) {
        return new z_2(StateFlowKt.MutableStateFlow(value));
    }
}

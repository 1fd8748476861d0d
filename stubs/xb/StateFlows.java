// Stands in for kotlinx.coroutines' StateFlowKt: mutableStateFlow(value) is MutableStateFlow(value),
// wrapped so that Kotlin code without a coroutine can collect it.
package xb;

import kotlinx.coroutines.flow.StateFlowKt;

public final class StateFlows {
    private StateFlows() {
    }

    public static StateFlowWrapper mutableStateFlow(Object value) {
        return new StateFlowWrapper(StateFlowKt.MutableStateFlow(value));
    }
}

// Stands in for kotlinx.coroutines' StateFlowImpl: a thin wrapper of the real MutableStateFlow
// (getValue, compareAndSet, and collect with an explicit continuation).
package xb;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowWrapper {
    public final MutableStateFlow<Object> flow;

    public StateFlowWrapper(MutableStateFlow<Object> flow) {
        this.flow = flow;
    }

    public Object getValue() {
        return flow.getValue();
    }

    public boolean compareAndSet(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }

    @SuppressWarnings("unchecked")
    public Object collect(FlowCollector<?> collector, Continuation<?> continuation) {
        return flow.collect((FlowCollector<Object>) collector, (Continuation<Object>) continuation);
    }
}

// Stands in for kotlinx.coroutines' StateFlowImpl under a shortened name: a thin wrapper of the
// real MutableStateFlow; g is value, i compareAndSet, a collect.
package xb;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class z_2 {
    public final MutableStateFlow<Object> flow;

    public z_2(MutableStateFlow<Object> flow) {
        this.flow = flow;
    }

    public Object g() {
        return flow.getValue();
    }

    public boolean i(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }

    @SuppressWarnings("unchecked")
    public Object a(FlowCollector<?> collector, Continuation<?> continuation) {
        return flow.collect((FlowCollector<Object>) collector, (Continuation<Object>) continuation);
    }
}

// Stands in for the observer behind lifecycle's Transformations.switchMap: kind 0 maps each new
// trigger value to a LiveData and makes the result follow it instead of the previous one; kind 1
// copies a followed value into the result.
package androidx.lifecycle;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchMapFunction implements Function1 {
    public final Object transform;
    public final Ref.ObjectRef current;
    public final MediatorLiveData result;
    public final int kind;

    public SwitchMapFunction(Object transform, Ref.ObjectRef current, MediatorLiveData result, int kind) {
        this.transform = transform;
        this.current = current;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1) {
            result.setValue(value);
            return Unit.INSTANCE;
        }
        LiveData next = (LiveData) ((Function1) transform).invoke(value);
        if (current.element != next) {
            if (current.element != null) {
                result.removeSource((LiveData) current.element);
            }
            current.element = next;
            if (next != null) {
                result.addSource(next, new FunctionObserver(new SwitchMapFunction(null, current, result, 1)));
            }
        }
        return Unit.INSTANCE;
    }
}

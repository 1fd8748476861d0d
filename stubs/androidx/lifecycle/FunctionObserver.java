// Stands in for lifecycle's Transformations observer adapter: an Observer that hands each value
// to a Kotlin function.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}

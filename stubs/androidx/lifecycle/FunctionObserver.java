// Stand-in for lifecycle's Transformations observer adapter (shortened name a1_2): an Observer
// that hands each value to a Kotlin function.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class a1_2 implements Observer {
    public final Function1 function;

    public a1_2(Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}

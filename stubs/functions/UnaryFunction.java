// Stands in for kotlin.jvm.functions.Function1 under a shortened name (extends the real interface).
package functions;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1<Object, Object> {
    @Override
    Object invoke(Object argument);
}

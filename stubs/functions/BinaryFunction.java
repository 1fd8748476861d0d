// Stands in for kotlin.jvm.functions.Function2 under a shortened name (extends the real interface).
package functions;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}

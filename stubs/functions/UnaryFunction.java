// Stands in for kotlin.jvm.functions.Function1 under a shortened name (extends the real interface);
// as a saved-state owner's hook (callbacks.StateOwner) each consumed key is passed to invoke.
package functions;

import callbacks.StateOwner;
import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1<Object, Object>, StateOwner {
    @Override
    Object invoke(Object argument);
}

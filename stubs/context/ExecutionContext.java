// Stands in for kotlin.coroutines.CoroutineContext under a shortened name: an indexed set of
// ContextEntry elements, one per ElementKey.
package context;

import kotlin.jvm.functions.Function2;

public interface ExecutionContext {
    ContextEntry get(ElementKey key);

    Object fold(Object initial, Function2 operation);

    ExecutionContext plus(ExecutionContext context);

    ExecutionContext minusKey(ElementKey key);
}

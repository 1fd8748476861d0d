// Stands in for kotlin.coroutines.EmptyCoroutineContext: the context with no elements (a helper of
// elements.ApiClient).
package elements;

import context.ContextEntry;
import context.ElementKey;
import context.ExecutionContext;

import kotlin.jvm.functions.Function2;

final class EmptyContext implements ExecutionContext {
    static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public ContextEntry get(ElementKey key) {
        return null;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        return context;
    }

    @Override
    public ExecutionContext minusKey(ElementKey key) {
        return this;
    }
}

package app.coroutines;

import context.ContextEntry;
import context.ElementKey;
import context.ExecutionContext;
import context.Interceptor;
import elements.ApiClient;
import kotlin.jvm.functions.Function2;

/**
 * Context entry that carries an interceptor under {@link #KEY}.
 */
public final class ContextElement implements ContextEntry {
    public static final ContextKey KEY = new ContextKey();
    public final Interceptor value;

    public ContextElement(Interceptor value) {
        this.value = value;
    }

    @Override
    public final ElementKey getKey() {
        // Every element of this type shares one key, so a context holds at most one of them.
        return KEY;
    }

    @Override
    public final ContextEntry get(ElementKey key) {
        return ApiClient.get(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // A single element folds once: the operation sees the initial value and this element.
        return operation.invoke(initial, this);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ApiClient.plus(this, context);
    }

    @Override
    public final ExecutionContext minusKey(ElementKey key) {
        return ApiClient.minusKey(this, key);
    }
}

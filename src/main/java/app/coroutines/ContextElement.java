/*
 * Wraps one ContinuationInterceptor as a single coroutine context element registered under the
 * shared static KEY, so a lookup by that key instance finds this element. Lookup, combining and
 * key removal use the library's default element helpers. fold calls the operation exactly once,
 * with the initial value and this element.
 */
package app.coroutines;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Context entry that carries an interceptor under {@link #KEY}.
 */
public final class ContextElement implements CoroutineContext.Element {
    public static final ContextKey KEY = new ContextKey();
    public final ContinuationInterceptor value;

    public ContextElement(ContinuationInterceptor value) {
        this.value = value;
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }
}

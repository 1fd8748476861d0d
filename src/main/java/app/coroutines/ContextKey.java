package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * Key under which {@link ContextElement} is stored in a context.
 */
public final class ContextKey implements CoroutineContext.Key {
}

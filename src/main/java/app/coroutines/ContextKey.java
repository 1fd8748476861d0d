package app.coroutines;

import context.ElementKey;

/**
 * Key under which {@link ContextElement} is stored in a context.
 */
public final class ContextKey implements ElementKey {
}

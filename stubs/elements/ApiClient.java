// Stands in for kotlin.coroutines.CoroutineContext.Element.DefaultImpls under a shortened name:
// the get/plus/minusKey that a single-element context shares.
package elements;

import context.ContextEntry;
import context.ElementKey;
import context.ExecutionContext;

public final class ApiClient {
    private ApiClient() {
    }

    public static ContextEntry get(ContextEntry element, ElementKey key) {
        return element.getKey().equals(key) ? element : null;
    }

    public static ExecutionContext minusKey(ContextEntry element, ElementKey key) {
        return element.getKey().equals(key) ? EmptyContext.INSTANCE : element;
    }

    /** The elements of both, those of context replacing this element when keys match. */
    public static ExecutionContext plus(ContextEntry element, ExecutionContext context) {
        if (context == EmptyContext.INSTANCE) {
            return element;
        }
        return (ExecutionContext) context.fold(element, (acc, item) -> {
            ContextEntry entry = (ContextEntry) item;
            ExecutionContext removed = ((ExecutionContext) acc).minusKey(entry.getKey());
            return removed == EmptyContext.INSTANCE ? entry : new CombinedContext(removed, entry);
        });
    }
}

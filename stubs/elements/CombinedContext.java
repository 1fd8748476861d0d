// Stands in for kotlin.coroutines.CombinedContext: a context of several elements, kept as a left
// context plus the last element (a helper of elements.ApiClient).
package elements;

import context.ContextEntry;
import context.ElementKey;
import context.ExecutionContext;

import kotlin.jvm.functions.Function2;

final class CombinedContext implements ExecutionContext {
    final ExecutionContext left;
    final ContextEntry element;

    CombinedContext(ExecutionContext left, ContextEntry element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public ContextEntry get(ElementKey key) {
        ContextEntry found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        if (context == EmptyContext.INSTANCE) {
            return this;
        }
        return (ExecutionContext) context.fold(this, (acc, item) -> {
            ContextEntry entry = (ContextEntry) item;
            ExecutionContext removed = ((ExecutionContext) acc).minusKey(entry.getKey());
            return removed == EmptyContext.INSTANCE ? entry : new CombinedContext(removed, entry);
        });
    }

    @Override
    public ExecutionContext minusKey(ElementKey key) {
        if (element.get(key) != null) {
            return left;
        }
        ExecutionContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }
}

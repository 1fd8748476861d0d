// Stands in for kotlin.coroutines.CoroutineContext.Element under a shortened name: a context that
// is a single element stored under its key.
package context;

public interface ContextEntry extends ExecutionContext {
    ElementKey getKey();
}

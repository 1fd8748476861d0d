// Stands in for kotlin.coroutines.CoroutineContext.Key under a shortened name: the key an element
// is stored under in an ExecutionContext (compared by identity/equals).
package context;

public interface ElementKey {
}

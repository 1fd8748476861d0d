// Stands in for kotlin.coroutines.ContinuationInterceptor under a shortened name: the context
// element that decides where continuations run.
package context;

public interface Interceptor extends ContextEntry {
}

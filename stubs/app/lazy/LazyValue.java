// Stands in for kotlin.Lazy under a shortened name: a value made on first use.
package app.lazy;

public interface LazyValue extends kotlin.Lazy {
}

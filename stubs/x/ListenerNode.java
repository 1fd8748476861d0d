// Stands in for AbstractResolvableFuture.Listener (concurrent-futures): the type of the listener
// list the futures' atomic helper swaps.
package x;

public final class ListenerNode {
}

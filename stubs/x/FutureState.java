// Stands in for AbstractResolvableFuture (concurrent-futures) as its atomic helper sees it: the
// value and listeners it swaps.
package x;

public class FutureState {
    public volatile Object value;
    public volatile ListenerNode listeners;
}

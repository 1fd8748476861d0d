// Stands in for AbstractResolvableFuture.Waiter (concurrent-futures): a thread parked on a
// future, linked to the next one.
package x;

public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}

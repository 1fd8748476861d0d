// Stands in for AbstractResolvableFuture.Listener (concurrent-futures): a callback and its
// executor, linked to the next one.
package x;

import java.util.concurrent.Executor;

public final class ListenerNode {
    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}

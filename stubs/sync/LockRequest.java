// Stands in for the waiter of kotlinx.coroutines.sync.Mutex (internal in kotlinx): one pending
// lock request and the owner it locks for.
package sync;

public final class LockRequest {
    public final Object owner;

    public LockRequest(Object owner) {
        this.owner = owner;
    }
}

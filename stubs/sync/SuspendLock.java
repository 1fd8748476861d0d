// Stands in for kotlinx.coroutines.sync.Mutex under a shortened name: a thin wrapper of the real
// Mutex; unlock releases it for the given owner (null for none).
package sync;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class SuspendLock {
    public final Mutex mutex = MutexKt.Mutex(false);

    public void unlock(Object owner) {
        mutex.unlock(owner);
    }
}

// Stand-in for Room's ExclusiveLock under its shortened name (b2.ExclusiveLock): a per-file lock inside the
// process (a) and, when asked, a lock file shared across processes (b).
package b2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class ExclusiveLock {
    private static final Map<String, ReentrantLock> LOCKS = new HashMap<>();

    public final ReentrantLock a;
    public final app.consumption.FileLock b;

    public ExclusiveLock(String fileName, boolean processLock) {
        synchronized (LOCKS) {
            ReentrantLock lock = LOCKS.get(fileName);
            if (lock == null) {
                lock = new ReentrantLock();
                LOCKS.put(fileName, lock);
            }
            this.a = lock;
        }
        this.b = processLock ? new app.consumption.FileLock(fileName + ".lck") : null;
    }
}

// Stands in for Room's ExclusiveLock: a per-file lock inside the process and, when asked, a lock
// file shared across processes.
package b2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class ExclusiveLock {
    private static final Map<String, ReentrantLock> LOCKS = new HashMap<>();

    public final ReentrantLock threadLock;
    public final app.consumption.FileLock fileLock;

    public ExclusiveLock(String fileName, boolean processLock) {
        synchronized (LOCKS) {
            ReentrantLock lock = LOCKS.get(fileName);
            if (lock == null) {
                lock = new ReentrantLock();
                LOCKS.put(fileName, lock);
            }
            this.threadLock = lock;
        }
        this.fileLock = processLock ? new app.consumption.FileLock(fileName + ".lck") : null;
    }
}

// Stand-in for Room's ExclusiveLock under its shortened name (b2.a_2): a per-file lock inside the
// process (a) and, when asked, a lock file shared across processes (b).
package b2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class a_2 {
    private static final Map<String, ReentrantLock> LOCKS = new HashMap<>();

    public final ReentrantLock a;
    public final app.consumption.c_2 b;

    public a_2(String fileName, boolean processLock) {
        synchronized (LOCKS) {
            ReentrantLock lock = LOCKS.get(fileName);
            if (lock == null) {
                lock = new ReentrantLock();
                LOCKS.put(fileName, lock);
            }
            this.a = lock;
        }
        this.b = processLock ? new app.consumption.c_2(fileName + ".lck") : null;
    }
}

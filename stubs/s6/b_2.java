// Stand-in for Glide's DiskCacheWriteLocker.WriteLock under its shortened name (s6.b_2): the lock of
// one cache key (a) and how many threads want it (b).
package s6;

import java.util.concurrent.locks.ReentrantLock;

public class b_2 {
    public final ReentrantLock a = new ReentrantLock();
    public int b;
}

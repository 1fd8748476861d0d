// Stand-in for Glide's DiskCacheWriteLocker.WriteLock: the lock of one cache key and how many
// threads want it.
package s6;

import java.util.concurrent.locks.ReentrantLock;

public class WriteLock {
    public final ReentrantLock lock = new ReentrantLock();
    public int interestedThreads;
}

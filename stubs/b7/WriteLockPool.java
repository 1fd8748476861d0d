// Stand-in for Glide's DiskCacheWriteLocker.WriteLockPool: released locks, kept for reuse.
package b7;

import java.util.ArrayDeque;
import java.util.Queue;

public class WriteLockPool {
    public final int kind;
    public final Queue locks = new ArrayDeque();

    public WriteLockPool(int kind) {
        this.kind = kind;
    }
}

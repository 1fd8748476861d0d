// Stand-in for Glide's DiskCacheWriteLocker.WriteLockPool under its shortened name (b7.a_2): a holds
// released locks for reuse.
package b7;

import java.util.ArrayDeque;
import java.util.Queue;

public class a_2 {
    public final int kind;
    public final Queue a = new ArrayDeque();

    public a_2(int kind) {
        this.kind = kind;
    }
}

// Stands in for RecyclerView's ViewInfoStore.InfoRecord: flags, the pre-layout info preInfo and
// the post-layout info postInfo; obtain() takes a record from the pool, and pool.release(record)
// gives one back.
package z1;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;

public class InfoRecord {
    public static final Pool pool = new Pool();

    public int flags;
    public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
    public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

    public static InfoRecord obtain() {
        InfoRecord record = pool.acquire();
        return record != null ? record : new InfoRecord();
    }

    /** At most 20 records are kept for reuse. */
    public static final class Pool {
        private final ArrayDeque<InfoRecord> records = new ArrayDeque<>();

        public synchronized InfoRecord acquire() {
            return records.poll();
        }

        public synchronized void release(InfoRecord record) {
            // No duplicate check, unlike SimplePool, which throws on re-release.
            if (records.size() < 20) records.push(record);
        }
    }
}

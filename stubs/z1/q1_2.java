// Stand-in for RecyclerView's ViewInfoStore.InfoRecord under its shortened name (z1.q1_2): a the
// flags, b the pre-layout info, c the post-layout info; a() takes a record from the pool d, and
// d.a(record) gives one back.
package z1;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;

public class q1_2 {
    public static final Pool d = new Pool();

    public int a;
    public RecyclerView.ItemAnimator.ItemHolderInfo b;
    public RecyclerView.ItemAnimator.ItemHolderInfo c;

    public static q1_2 a() {
        q1_2 record = d.acquire();
        return record != null ? record : new q1_2();
    }

    /** At most 20 records are kept for reuse. */
    public static final class Pool {
        private final ArrayDeque<q1_2> records = new ArrayDeque<>();

        public synchronized q1_2 acquire() {
            return records.poll();
        }

        public synchronized void a(q1_2 record) {
            if (records.size() < 20) records.push(record);
        }
    }
}

// Stand-in for androidx.recyclerview.widget.ListAdapter (shortened name z1.e0_2): an adapter over a
// list that a differ (d) keeps current. d.b(list, commitCallback) is submitList; d.f is the list
// shown. Diffs run off the main thread (BackgroundDiff) and are applied on it through
// app.navigation.MultiCallbackAdapter as the list update callback, as the real AsyncListDiffer does.
package z1;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.navigation.MultiCallbackAdapter;

public abstract class e0_2 extends k0_2 {

    /** The differ that holds the shown list. */
    public final Differ d;

    public e0_2(DiffUtil.ItemCallback diffCallback) {
        this.d = new Differ(new MultiCallbackAdapter(this), new Config(diffCallback));
    }

    @Override
    public int a() {
        return d.f.size();
    }

    /** AsyncDifferConfig: i is the item callback. */
    public static final class Config {
        public final DiffUtil.ItemCallback i;

        public Config(DiffUtil.ItemCallback i) {
            this.i = i;
        }
    }

    /** AsyncListDiffer. */
    public static final class Differ {
        private static final Executor BACKGROUND = Executors.newFixedThreadPool(2);

        public final f0_2 updateCallback;
        public final Config b;
        public final Handler mainHandler = new Handler(Looper.getMainLooper());
        /** The full list last submitted (null when none). */
        public List list;
        /** The list shown: read-only, empty when none. */
        public List f = Collections.emptyList();
        public int generation;

        public Differ(f0_2 updateCallback, Config b) {
            this.updateCallback = updateCallback;
            this.b = b;
        }

        /** submitList: commitCallback runs once the new list is shown. */
        public void b(List newList, Runnable commitCallback) {
            int runGeneration = ++generation;
            if (newList == list) {
                if (commitCallback != null) {
                    commitCallback.run();
                }
                return;
            }
            if (newList == null) {
                int count = list.size();
                list = null;
                f = Collections.emptyList();
                updateCallback.c(0, count);
                if (commitCallback != null) {
                    commitCallback.run();
                }
                return;
            }
            if (list == null) {
                list = newList;
                f = Collections.unmodifiableList(newList);
                updateCallback.a(0, newList.size());
                if (commitCallback != null) {
                    commitCallback.run();
                }
                return;
            }
            BACKGROUND.execute(new BackgroundDiff(this, list, newList, runGeneration, commitCallback));
        }

        /** Shows the new list and dispatches the computed changes. */
        public void latch(List newList, DiffUtil.DiffResult result, Runnable commitCallback) {
            list = newList;
            f = Collections.unmodifiableList(newList);
            result.dispatchUpdatesTo(updateCallback);
            if (commitCallback != null) {
                commitCallback.run();
            }
        }
    }
}

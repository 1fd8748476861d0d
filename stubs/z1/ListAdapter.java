// Stands in for androidx.recyclerview.widget.ListAdapter: an adapter over a list that a differ
// (listDiffer) keeps current; listDiffer.submitList(list, commitCallback) is submitList and
// listDiffer.readOnlyList is the list shown. Diffs run off the main thread (BackgroundDiff) and are
// applied on it through app.navigation.MultiCallbackAdapter as the list update callback, as the real
// AsyncListDiffer does.
package z1;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.navigation.MultiCallbackAdapter;

public abstract class ListAdapter extends RecyclerView.Adapter {

    /** The differ that holds the shown list. */
    public final Differ listDiffer;

    public ListAdapter(DiffUtil.ItemCallback diffCallback) {
        this.listDiffer = new Differ(new MultiCallbackAdapter(this), new Config(diffCallback));
    }

    @Override
    public int getItemCount() {
        return listDiffer.readOnlyList.size();
    }

    /** AsyncDifferConfig: diffCallback is the item callback. */
    public static final class Config {
        public final DiffUtil.ItemCallback diffCallback;

        public Config(DiffUtil.ItemCallback diffCallback) {
            this.diffCallback = diffCallback;
        }
    }

    /** AsyncListDiffer. */
    public static final class Differ {
        private static final Executor BACKGROUND = Executors.newFixedThreadPool(2);

        public final ListUpdateCallback updateCallback;
        public final Config config;
        public final Handler mainHandler = new Handler(Looper.getMainLooper());
        /** The full list last submitted (null when none). */
        public List list;
        /** The list shown: read-only, empty when none. */
        public List readOnlyList = Collections.emptyList();
        public int generation;

        public Differ(ListUpdateCallback updateCallback, Config config) {
            this.updateCallback = updateCallback;
            this.config = config;
        }

        /** submitList: commitCallback runs once the new list is shown. */
        public void submitList(List newList, Runnable commitCallback) {
            // Unlike AsyncListDiffer, no current-list listeners or onCurrentListChanged hook are
            // called on any path; only commitCallback runs.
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
                readOnlyList = Collections.emptyList();
                updateCallback.onRemoved(0, count);
                if (commitCallback != null) {
                    commitCallback.run();
                }
                return;
            }
            if (list == null) {
                list = newList;
                readOnlyList = Collections.unmodifiableList(newList);
                updateCallback.onInserted(0, newList.size());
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
            readOnlyList = Collections.unmodifiableList(newList);
            result.dispatchUpdatesTo(updateCallback);
            if (commitCallback != null) {
                commitCallback.run();
            }
        }
    }
}

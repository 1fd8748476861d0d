// Stand-in for AsyncListDiffer's background diff job: it holds the old list, the new list and the
// differ; app.navigation.MultiCallbackAdapter reads them as the DiffUtil callback, and run()
// computes the diff and hands it to the main thread.
package z1;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.navigation.MultiCallbackAdapter;

public final class BackgroundDiff implements Runnable {
    public final List oldList;
    public final List newList;
    public final ListAdapter.Differ differ;
    public final int generation;
    public final Runnable commitCallback;

    public BackgroundDiff(ListAdapter.Differ differ, List oldList, List newList, int generation, Runnable commitCallback) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
        this.commitCallback = commitCallback;
    }

    @Override
    public void run() {
        final MultiCallbackAdapter callback = new MultiCallbackAdapter(this);
        // getChangePayload is not forwarded, so every change goes out without a payload;
        // AsyncListDiffer asks the item callback.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return callback.getOldListSize();
            }

            @Override
            public int getNewListSize() {
                return callback.getNewListSize();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return callback.areItemsTheSame(oldItemPosition, newItemPosition);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return callback.areContentsTheSame(oldItemPosition, newItemPosition);
            }
        });
        differ.mainHandler.post(() -> {
            // A newer list submitted meanwhile wins; this result is dropped.
            if (differ.generation == generation) {
                differ.latch(newList, result, commitCallback);
            }
        });
    }
}

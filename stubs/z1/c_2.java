// Stand-in for AsyncListDiffer's background diff job (shortened name z1.c_2): it holds the old list
// g, the new list h and the differ k; app.navigation.MultiCallbackAdapter reads them as the
// DiffUtil callback, and run() computes the diff and hands it to the main thread.
package z1;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.navigation.MultiCallbackAdapter;

public final class c_2 implements Runnable {
    public final List g;
    public final List h;
    public final e0_2.Differ k;
    public final int generation;
    public final Runnable commitCallback;

    public c_2(e0_2.Differ k, List g, List h, int generation, Runnable commitCallback) {
        this.k = k;
        this.g = g;
        this.h = h;
        this.generation = generation;
        this.commitCallback = commitCallback;
    }

    @Override
    public void run() {
        final MultiCallbackAdapter callback = new MultiCallbackAdapter(this);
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
        k.mainHandler.post(() -> {
            // A newer list submitted meanwhile wins; this result is dropped.
            if (k.generation == generation) {
                k.latch(h, result, commitCallback);
            }
        });
    }
}

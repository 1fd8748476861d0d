// Stand-in for androidx.recyclerview.widget.ListAdapter as the list screens name it
// (recycler.BaseListAdapter): the real adapter with its list differ (through z1.ListAdapter);
// onCreateHolder/onBindHolder are onCreateViewHolder/onBindViewHolder and differ.currentList is
// the list shown.
package recycler;

import android.view.ViewGroup;

import java.util.AbstractList;
import java.util.List;

public abstract class BaseListAdapter extends z1.ListAdapter {
    public final Current differ = new Current();

    public BaseListAdapter(ItemDiffCallback diffCallback) {
        super(diffCallback);
    }

    public abstract ItemViewHolder onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(ItemViewHolder holder, int position);

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        onBindHolder((ItemViewHolder) holder, position);
    }

    /** AsyncListDiffer as the code reads it: currentList is always the list shown now. */
    public final class Current {
        public final List currentList = new AbstractList() {
            @Override
            public Object get(int index) {
                return listDiffer.readOnlyList.get(index);
            }

            @Override
            public int size() {
                return listDiffer.readOnlyList.size();
            }
        };
    }
}

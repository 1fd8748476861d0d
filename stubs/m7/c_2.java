// Stand-in for RecyclerView.ItemAnimator.ItemHolderInfo under its shortened name (m7.c_2): a thin
// subclass of the real one (the bounds of an item before or after a layout).
package m7;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends RecyclerView.ItemAnimator.ItemHolderInfo {
}

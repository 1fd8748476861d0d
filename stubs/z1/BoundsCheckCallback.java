// Stands in for RecyclerView's ViewBoundsCheck.Callback of a LayoutManager: kind 0 measures
// horizontally, any other value vertically; children gives the children (getChildAt);
// getParentStart/getParentEnd are the parent's start and end, getChildStart/getChildEnd a child's,
// margins included.
package z1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BoundsCheckCallback {

    /** The layout manager's children. */
    public static final class Children {
        public final RecyclerView.LayoutManager manager;

        public Children(RecyclerView.LayoutManager manager) {
            this.manager = manager;
        }

        /** getChildAt. */
        public View getChildAt(int index) {
            return manager.getChildAt(index);
        }
    }

    public final int kind;
    public final Children children;

    public BoundsCheckCallback(RecyclerView.LayoutManager manager, int kind) {
        this.kind = kind;
        this.children = new Children(manager);
    }

    public int getParentStart() {
        RecyclerView.LayoutManager m = children.manager;
        return kind == 0 ? m.getPaddingLeft() : m.getPaddingTop();
    }

    public int getParentEnd() {
        RecyclerView.LayoutManager m = children.manager;
        return kind == 0 ? m.getWidth() - m.getPaddingRight() : m.getHeight() - m.getPaddingBottom();
    }

    public int getChildStart(View view) {
        RecyclerView.LayoutManager m = children.manager;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return kind == 0 ? m.getDecoratedLeft(view) - lp.leftMargin : m.getDecoratedTop(view) - lp.topMargin;
    }

    public int getChildEnd(View view) {
        RecyclerView.LayoutManager m = children.manager;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return kind == 0 ? m.getDecoratedRight(view) + lp.rightMargin : m.getDecoratedBottom(view) + lp.bottomMargin;
    }
}

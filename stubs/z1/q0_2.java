// Stand-in for RecyclerView's ViewBoundsCheck.Callback of a LayoutManager (shortened name z1.q0_2):
// kind a 0 measures horizontally, any other value vertically; b gives the children (u is
// getChildAt); d/c are the parent's start and end, b(view)/a(view) a child's, margins included.
package z1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class q0_2 {

    /** The layout manager's children. */
    public static final class Children {
        public final RecyclerView.LayoutManager manager;

        public Children(RecyclerView.LayoutManager manager) {
            this.manager = manager;
        }

        /** getChildAt. */
        public View u(int index) {
            return manager.getChildAt(index);
        }
    }

    public final int a;
    public final Children b;

    public q0_2(RecyclerView.LayoutManager manager, int kind) {
        this.a = kind;
        this.b = new Children(manager);
    }

    public int d() {
        RecyclerView.LayoutManager m = b.manager;
        return a == 0 ? m.getPaddingLeft() : m.getPaddingTop();
    }

    public int c() {
        RecyclerView.LayoutManager m = b.manager;
        return a == 0 ? m.getWidth() - m.getPaddingRight() : m.getHeight() - m.getPaddingBottom();
    }

    public int b(View view) {
        RecyclerView.LayoutManager m = b.manager;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return a == 0 ? m.getDecoratedLeft(view) - lp.leftMargin : m.getDecoratedTop(view) - lp.topMargin;
    }

    public int a(View view) {
        RecyclerView.LayoutManager m = b.manager;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return a == 0 ? m.getDecoratedRight(view) + lp.rightMargin : m.getDecoratedBottom(view) + lp.bottomMargin;
    }
}

// Stand-in for RecyclerView's span lookup item as the code names it (layout.SpanItem): an item
// with its adapter position, shifted when items are inserted or removed before it.
package layout;

public class SpanItem {
    public int position;

    public SpanItem(int position) {
        this.position = position;
    }
}

// Stand-in for androidx.navigation.NavGraph (shortened name r1.t_2): a destination holding other
// destinations, with a start destination; h(id) is findNode.
package r1;

import android.util.SparseArray;

public class t_2 extends s_2 {

    /** Companion of NavGraph (no state of its own). */
    public static final int n = 0;

    public final SparseArray<s_2> nodes = new SparseArray<>();
    public int startDestId;

    public t_2(int id, CharSequence label) {
        super(id, label, null);
    }

    /** addDestination: the node becomes a child of this graph. */
    public void add(s_2 node) {
        node.i = this;
        nodes.put(node.getId(), node);
    }

    /** The start destination's node (the first one shown). */
    public s_2 startNode() {
        return nodes.get(startDestId);
    }

    /** findNode: this graph, one of its nodes, or a node of a parent graph; null when none. */
    public s_2 h(int id) {
        if (id == getId()) {
            return this;
        }
        s_2 node = nodes.get(id);
        if (node == null && i != null) {
            return i.h(id);
        }
        return node;
    }
}

// Stand-in for androidx.navigation.NavGraph: a destination holding other destinations, with a start
// destination.
package r1;

import android.util.SparseArray;

public class NavGraph extends NavDestination {

    /** Companion of NavGraph (no state of its own). */
    public static final int n = 0;

    public final SparseArray<NavDestination> nodes = new SparseArray<>();
    public int startDestId;

    public NavGraph(int id, CharSequence label) {
        super(id, label, null);
    }

    /** addDestination: the node becomes a child of this graph. */
    public void add(NavDestination node) {
        node.parent = this;
        // No checks here; androidx rejects id 0 and nodes already parented.
        nodes.put(node.getId(), node);
    }

    /** The start destination's node (the first one shown). */
    public NavDestination startNode() {
        return nodes.get(startDestId);
    }

    /** findNode: this graph, one of its nodes, or a node of a parent graph; null when none. */
    public NavDestination findNode(int id) {
        if (id == getId()) {
            return this;
        }
        NavDestination node = nodes.get(id);
        if (node == null && parent != null) {
            return parent.findNode(id);
        }
        return node;
    }
}

// Stand-in for the navigation library's NavControllerImpl: the graph, the back stack of
// destinations, the states kept for destinations popped with "save state", and the
// destination-changed listeners.
package u1;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import r1.NavDestination;
import r1.NavGraph;

public final class NavControllerImpl {

    /** One destination on the back stack, with its fragment's state while it is covered. */
    public static final class Entry {
        public final NavDestination destination;
        public Fragment.SavedState state;

        public Entry(NavDestination destination) {
            this.destination = destination;
        }
    }

    /** OnDestinationChangedListeners (r1.OnDestinationChangedListener). */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final ArrayList<Entry> backStack = new ArrayList<>();
    /** States of destinations popped with "save state", by destination id. */
    public final SparseArray<Fragment.SavedState> savedStates = new SparseArray<>();
    public NavGraph graph;

    /** The current destination, or null before a graph is set. */
    public NavDestination getCurrentDestination() {
        Entry top = top();
        return top == null ? null : top.destination;
    }

    /** The navigation graph. */
    public NavGraph getGraph() {
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return graph;
    }

    /** The top back stack entry, or null when empty. */
    public Entry top() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }
}

// Stand-in for the navigation library's NavControllerImpl (shortened name u1.g_2): the graph, the
// back stack of destinations, the states kept for destinations popped with "save state", and the
// destination-changed listeners (o).
package u1;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import r1.s_2;
import r1.t_2;

public final class g_2 {

    /** One destination on the back stack, with its fragment's state while it is covered. */
    public static final class Entry {
        public final s_2 destination;
        public Fragment.SavedState state;

        public Entry(s_2 destination) {
            this.destination = destination;
        }
    }

    /** OnDestinationChangedListeners (r1.m_2). */
    public final CopyOnWriteArrayList o = new CopyOnWriteArrayList();
    public final ArrayList<Entry> backStack = new ArrayList<>();
    /** States of destinations popped with "save state", by destination id. */
    public final SparseArray<Fragment.SavedState> savedStates = new SparseArray<>();
    public t_2 graph;

    /** The current destination, or null before a graph is set. */
    public s_2 f() {
        Entry top = top();
        return top == null ? null : top.destination;
    }

    /** The navigation graph. */
    public t_2 g() {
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

// Stand-in for androidx.navigation.NavController with the fragment navigator of a NavHostFragment
// (shortened name r1.v_2): it shows the fragment of each destination in one container of the
// activity, keeps the back stack in b (u1.g_2) and tells the destination-changed listeners. Each
// destination's fragment keeps its view models in that destination's ViewModelStore, which outlives
// the fragment while the destination is on the back stack or its state is saved.
package r1;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;

import u1.g_2;

public class v_2 {
    public final Context a;
    public final g_2 b = new g_2();
    public final FragmentManager fragmentManager;
    public final int containerId;

    /** Tag of a destination's fragment; with the destination id it names the destination's store. */
    public static final String STORE = "nav_store:";

    /** A destination's ViewModelStore, kept in the activity's store across configuration changes. */
    public static final class DestinationStore extends ViewModel {
        public final ViewModelStore store = new ViewModelStore();

        @Override
        protected void onCleared() {
            store.clear();
        }
    }

    /** The ViewModelStore of the destination whose fragment has this tag. */
    public static ViewModelStore store(FragmentActivity activity, String tag) {
        return new ViewModelProvider(activity).get(tag, DestinationStore.class).store;
    }

    public v_2(FragmentActivity activity, int containerId) {
        this.a = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    /** addOnDestinationChangedListener: the listener hears the current destination at once. */
    public void addOnDestinationChangedListener(m_2 listener) {
        b.o.add(listener);
        s_2 current = b.f();
        if (current != null) {
            listener.a(this, current, null);
        }
    }

    /**
     * setGraph: shows the graph's start destination, unless the back stack was restored from a
     * saved state (the fragment manager then brings back the fragment that was showing).
     */
    public void setGraph(t_2 graph, Bundle savedState) {
        b.graph = graph;
        int[] ids = savedState == null ? null : savedState.getIntArray("nav_back_stack");
        if (ids != null && ids.length > 0) {
            for (int id : ids) {
                s_2 node = graph.h(id);
                if (node != null) {
                    b.backStack.add(new g_2.Entry(node));
                }
            }
        }
        if (b.backStack.isEmpty()) {
            g_2.Entry start = new g_2.Entry(graph.startNode());
            b.backStack.add(start);
            show(start, 0, 0, 0, 0);
        }
        dispatchChanged();
    }

    /** The back stack's destination ids, for the activity's saved state. */
    public Bundle saveState() {
        Bundle state = new Bundle();
        int[] ids = new int[b.backStack.size()];
        for (int index = 0; index < ids.length; index++) {
            ids[index] = b.backStack.get(index).destination.getId();
        }
        state.putIntArray("nav_back_stack", ids);
        return state;
    }

    /** navigate(destinationId, options). */
    public void b(int destId, x_2 options) {
        s_2 current = b.f();
        t_2 scope = current == null ? b.graph : (current instanceof t_2 ? (t_2) current : current.i);
        s_2 node = scope == null ? null : scope.h(destId);
        if (node == null) {
            throw new IllegalArgumentException("Navigation action/destination " + displayName(destId)
                    + " cannot be found from the current destination " + current);
        }
        if (node instanceof a_2) {
            // An activity destination starts its activity and does not join the back stack.
            a.startActivity(new Intent(a, ((a_2) node).activityClass));
            return;
        }
        Fragment visible = fragmentManager.findFragmentById(containerId);
        g_2.Entry visibleEntry = b.top();
        if (options != null && options.popUpToId != -1) {
            popEntries(options.popUpToId, options.popUpToInclusive, options.popUpToSaveState, visible, visibleEntry);
        }
        g_2.Entry top = b.top();
        if (options != null && options.singleTop && top != null && top.destination.getId() == node.getId()
                && top == visibleEntry) {
            // Already showing: the same fragment stays.
            dispatchChanged();
            return;
        }
        if (top == null || top.destination.getId() != node.getId() || options == null || !options.singleTop) {
            g_2.Entry entry = new g_2.Entry(node);
            if (options != null && options.restoreState) {
                entry.state = b.savedStates.get(node.getId());
                b.savedStates.remove(node.getId());
            }
            b.backStack.add(entry);
            top = entry;
        }
        // The covered fragment keeps its state while its entry stays on the back stack.
        if (visible != null && visibleEntry != null && b.backStack.contains(visibleEntry) && visibleEntry != top) {
            visibleEntry.state = fragmentManager.saveFragmentInstanceState(visible);
        }
        if (options != null) {
            show(top, options.enterAnim, options.exitAnim, options.popEnterAnim, options.popExitAnim);
        } else {
            show(top, 0, 0, 0, 0);
        }
        dispatchChanged();
    }

    /** popBackStack: back to the previous destination; false when there is none. */
    public boolean popBackStack() {
        if (b.backStack.size() <= 1) {
            return false;
        }
        g_2.Entry popped = b.backStack.remove(b.backStack.size() - 1);
        store((FragmentActivity) a, STORE + popped.destination.getId()).clear();
        show(b.top(), 0, 0, 0, 0);
        dispatchChanged();
        return true;
    }

    private void popEntries(int destId, boolean inclusive, boolean saveState, Fragment visible, g_2.Entry visibleEntry) {
        int found = -1;
        for (int index = b.backStack.size() - 1; index >= 0; index--) {
            if (b.backStack.get(index).destination.getId() == destId) {
                found = index;
                break;
            }
        }
        if (found == -1) {
            // Not on the back stack: nothing is popped.
            return;
        }
        int keep = inclusive ? found : found + 1;
        while (b.backStack.size() > keep) {
            g_2.Entry popped = b.backStack.remove(b.backStack.size() - 1);
            if (saveState) {
                Fragment.SavedState state = popped == visibleEntry && visible != null
                        ? fragmentManager.saveFragmentInstanceState(visible) : popped.state;
                if (state != null) {
                    b.savedStates.put(popped.destination.getId(), state);
                }
            } else {
                store((FragmentActivity) a, STORE + popped.destination.getId()).clear();
            }
        }
    }

    private void show(g_2.Entry entry, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(
                a.getClassLoader(), entry.destination.fragmentClass.getName());
        if (entry.state != null) {
            fragment.setInitialSavedState(entry.state);
            entry.state = null;
        }
        fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
                .replace(containerId, fragment, STORE + entry.destination.getId())
                .commit();
    }

    private void dispatchChanged() {
        s_2 current = b.f();
        if (current == null) {
            return;
        }
        ArrayList listeners = new ArrayList(b.o);
        for (Object listener : listeners) {
            ((m_2) listener).a(this, current, null);
        }
    }

    private String displayName(int id) {
        try {
            return a.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}

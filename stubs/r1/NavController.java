// Stand-in for androidx.navigation.NavController with the fragment navigator of a NavHostFragment:
// it shows the fragment of each destination in one container of the activity, keeps the back stack
// in impl (u1.NavControllerImpl) and tells the destination-changed listeners. Each destination's
// fragment keeps its view models in that destination's ViewModelStore, which outlives the fragment
// while the destination is on the back stack or its state is saved.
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

import u1.NavControllerImpl;

public class NavController {
    public final Context context;
    public final NavControllerImpl impl = new NavControllerImpl();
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

    public NavController(FragmentActivity activity, int containerId) {
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    /** addOnDestinationChangedListener: the listener hears the current destination at once. */
    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        impl.listeners.add(listener);
        NavDestination current = impl.getCurrentDestination();
        if (current != null) {
            listener.onDestinationChanged(this, current, null);
        }
    }

    /**
     * setGraph: shows the graph's start destination, unless the back stack was restored from a
     * saved state (the fragment manager then brings back the fragment that was showing).
     */
    public void setGraph(NavGraph graph, Bundle savedState) {
        impl.graph = graph;
        // The bundle is read as saved state here; the real setGraph takes it as the start
        // destination's arguments.
        int[] ids = savedState == null ? null : savedState.getIntArray("nav_back_stack");
        if (ids != null && ids.length > 0) {
            for (int id : ids) {
                NavDestination node = graph.findNode(id);
                if (node != null) {
                    impl.backStack.add(new NavControllerImpl.Entry(node));
                }
            }
        }
        if (impl.backStack.isEmpty()) {
            NavControllerImpl.Entry start = new NavControllerImpl.Entry(graph.startNode());
            impl.backStack.add(start);
            show(start, 0, 0, 0, 0);
        }
        dispatchChanged();
    }

    /** The back stack's destination ids, for the activity's saved state. */
    public Bundle saveState() {
        Bundle state = new Bundle();
        int[] ids = new int[impl.backStack.size()];
        for (int index = 0; index < ids.length; index++) {
            ids[index] = impl.backStack.get(index).destination.getId();
        }
        state.putIntArray("nav_back_stack", ids);
        return state;
    }

    /** navigate(destinationId, options). */
    public void navigate(int destId, NavOptions options) {
        NavDestination current = impl.getCurrentDestination();
        NavGraph scope = current == null ? impl.graph : (current instanceof NavGraph ? (NavGraph) current : current.parent);
        NavDestination node = scope == null ? null : scope.findNode(destId);
        if (node == null) {
            throw new IllegalArgumentException("Navigation action/destination " + displayName(destId)
                    + " cannot be found from the current destination " + current);
        }
        if (node instanceof ActivityDestination) {
            // An activity destination starts its activity and does not join the back stack.
            context.startActivity(new Intent(context, ((ActivityDestination) node).activityClass));
            return;
        }
        Fragment visible = fragmentManager.findFragmentById(containerId);
        NavControllerImpl.Entry visibleEntry = impl.top();
        if (options != null && options.popUpToId != -1) {
            popEntries(options.popUpToId, options.popUpToInclusive, options.popUpToSaveState, visible, visibleEntry);
        }
        NavControllerImpl.Entry top = impl.top();
        if (options != null && options.singleTop && top != null && top.destination.getId() == node.getId()
                && top == visibleEntry) {
            // Already showing: the same fragment stays.
            dispatchChanged();
            return;
        }
        if (top == null || top.destination.getId() != node.getId() || options == null || !options.singleTop) {
            NavControllerImpl.Entry entry = new NavControllerImpl.Entry(node);
            if (options != null && options.restoreState) {
                entry.state = impl.savedStates.get(node.getId());
                impl.savedStates.remove(node.getId());
            }
            impl.backStack.add(entry);
            top = entry;
        }
        // The covered fragment keeps its state while its entry stays on the back stack.
        if (visible != null && visibleEntry != null && impl.backStack.contains(visibleEntry) && visibleEntry != top) {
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
        if (impl.backStack.size() <= 1) {
            return false;
        }
        NavControllerImpl.Entry popped = impl.backStack.remove(impl.backStack.size() - 1);
        store((FragmentActivity) context, STORE + popped.destination.getId()).clear();
        // No pop animations here; the real controller plays the entry's popEnter and popExit
        // animations.
        show(impl.top(), 0, 0, 0, 0);
        dispatchChanged();
        return true;
    }

    private void popEntries(int destId, boolean inclusive, boolean saveState, Fragment visible, NavControllerImpl.Entry visibleEntry) {
        int found = -1;
        for (int index = impl.backStack.size() - 1; index >= 0; index--) {
            if (impl.backStack.get(index).destination.getId() == destId) {
                found = index;
                break;
            }
        }
        if (found == -1) {
            // Not on the back stack: nothing is popped.
            return;
        }
        int keep = inclusive ? found : found + 1;
        while (impl.backStack.size() > keep) {
            NavControllerImpl.Entry popped = impl.backStack.remove(impl.backStack.size() - 1);
            if (saveState) {
                Fragment.SavedState state = popped == visibleEntry && visible != null
                        ? fragmentManager.saveFragmentInstanceState(visible) : popped.state;
                if (state != null) {
                    impl.savedStates.put(popped.destination.getId(), state);
                }
            } else {
                store((FragmentActivity) context, STORE + popped.destination.getId()).clear();
            }
        }
    }

    private void show(NavControllerImpl.Entry entry, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(
                context.getClassLoader(), entry.destination.fragmentClass.getName());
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
        NavDestination current = impl.getCurrentDestination();
        if (current == null) {
            return;
        }
        ArrayList listeners = new ArrayList(impl.listeners);
        for (Object listener : listeners) {
            ((OnDestinationChangedListener) listener).onDestinationChanged(this, current, null);
        }
    }

    private String displayName(int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}

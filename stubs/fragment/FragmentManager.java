// Stand-in for the fragment library's FragmentManager internals as the code names them
// (fragment.FragmentManager): the host (its activity), the parent fragment and the lifecycle
// callbacks dispatcher (an app.signal.TaggedHolder of kind 8). Screens use the real
// androidx.fragment FragmentManager; this holder only serves the dispatcher's branch.
package fragment;

import activity.ActivityHost;
import app.signal.TaggedHolder;
import app.ui.FragmentBase;

public class FragmentManager {
    public final Host host;
    public final FragmentBase parent;
    public final TaggedHolder lifecycleDispatcher;

    public FragmentManager(ActivityHost activity, FragmentBase parent) {
        this.host = new Host(activity);
        this.parent = parent;
        this.lifecycleDispatcher = new TaggedHolder(this);
    }

    /** FragmentHostCallback: the activity the fragments live in. */
    public static final class Host {
        public final ActivityHost activity;

        public Host(ActivityHost activity) {
            this.activity = activity;
        }
    }
}

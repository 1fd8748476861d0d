// Stand-in for androidx.navigation.ActivityNavigator.Destination: a destination that starts an
// activity instead of showing a fragment; bottom-navigation selections towards it use the view
// animations (R.anim) instead of the animator ones.
package r1;

public class ActivityDestination extends NavDestination {
    public final Class activityClass;

    public ActivityDestination(int id, CharSequence label, Class activityClass) {
        super(id, label, null);
        this.activityClass = activityClass;
    }
}

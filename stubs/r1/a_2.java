// Stand-in for androidx.navigation.ActivityNavigator.Destination (shortened name r1.a_2): a
// destination that starts an activity instead of showing a fragment; bottom-navigation selections
// towards it use the view animations (R.anim) instead of the animator ones.
package r1;

public class a_2 extends s_2 {
    public final Class activityClass;

    public a_2(int id, CharSequence label, Class activityClass) {
        super(id, label, null);
        this.activityClass = activityClass;
    }
}

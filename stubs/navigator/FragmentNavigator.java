// Stands in for androidx.navigation.fragment.FragmentNavigator (navigation is not a dependency):
// the back-stack entries it shows.
package navigator;

import java.util.ArrayList;

import navigation.BackStackEntry;

public class FragmentNavigator {
    public final ArrayList<BackStackEntry> entries = new ArrayList<>();
}

// Stands in for androidx.navigation.fragment.FragmentNavigator under a shortened name (navigation
// is not served): the back-stack entries it shows.
package navigator;

import java.util.ArrayList;

import navigation.BackStackEntry;

public class EntryNavigator {
    public final ArrayList<BackStackEntry> entries = new ArrayList<>();
}

// Stand-in for androidx.savedstate.SavedStateRegistry.SavedStateProvider (savedstate.
// SavedStateProvider): a component that gives its state as a Bundle.
package savedstate;

import androidx.savedstate.SavedStateRegistry;

public interface SavedStateProvider extends SavedStateRegistry.SavedStateProvider {
}

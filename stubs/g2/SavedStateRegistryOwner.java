// Stands in for androidx.savedstate.SavedStateRegistryOwner: a lifecycle owner whose saved state a
// registry keeps.
package g2;

import androidx.lifecycle.RegistryLifecycleOwner;

public interface SavedStateRegistryOwner extends RegistryLifecycleOwner {
}

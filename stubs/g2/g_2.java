// Stands in for androidx.savedstate.SavedStateRegistryOwner under a shortened name: a lifecycle
// owner (androidx.lifecycle.t_2) whose saved state a registry keeps.
package g2;

import androidx.lifecycle.t_2;

public interface g_2 extends t_2 {
}

// Stands in for androidx.savedstate.internal.SavedStateRegistryImpl under a shortened name: the
// store behind g2.f_2; keyCheck is run for a key before its restored state is handed out (it
// fails until the owner is restored).
package h2;

import functions.UnaryFunction;

public final class b_2 {
    public final UnaryFunction keyCheck;

    public b_2(UnaryFunction keyCheck) {
        this.keyCheck = keyCheck;
    }
}

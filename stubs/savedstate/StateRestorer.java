// Stand-in for the restoring side of a saved-state component (savedstate.StateRestorer): it takes
// back the Bundle it once saved (null when there is none).
package savedstate;

import android.os.Bundle;

public interface StateRestorer {

    void restoreState(Bundle savedState);
}

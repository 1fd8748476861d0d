// Stands in for androidx.fragment's SpecialEffectsController: the container whose fragments' views
// it animates.
package j1;

import android.view.ViewGroup;

public class SpecialEffectsController {
    public final ViewGroup container;

    public SpecialEffectsController(ViewGroup container) {
        this.container = container;
    }
}

// Stands in for androidx.fragment's SpecialEffectsController: the container whose fragment
// operations run their effects (DispatchTask kind 13 is built with one).
package app.ui;

import android.view.ViewGroup;

public final class EffectsController {
    public final ViewGroup container;

    public EffectsController(ViewGroup container) {
        this.container = container;
    }
}

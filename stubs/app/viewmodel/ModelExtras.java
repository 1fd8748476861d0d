// Stands in for lifecycle's CreationExtras under a shortened name: the extras a view-model factory
// gets (the real extras are kept).
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ModelExtras {
    public final CreationExtras extras;

    public ModelExtras(CreationExtras extras) {
        this.extras = extras;
    }
}

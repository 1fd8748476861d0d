// Stands in for lifecycle's CreationExtras: the extras a view-model factory gets (wraps the real
// extras).
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ModelExtras {
    public final CreationExtras extras;

    public ModelExtras(CreationExtras extras) {
        this.extras = extras;
    }
}

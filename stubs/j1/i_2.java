// Stands in for androidx.fragment's SpecialEffectsController under a shortened name: a is the
// container whose fragments' views it animates.
package j1;

import android.view.ViewGroup;

public class i_2 {
    public final ViewGroup a;

    public i_2(ViewGroup container) {
        this.a = container;
    }
}

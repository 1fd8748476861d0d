// Stands in for androidx.preference.PreferenceFragmentCompat under another shortened name: a thin
// subclass of the real class whose list is also kept in f0 once its view exists.
package w1;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceFragmentCompat;

public abstract class q_2 extends PreferenceFragmentCompat {
    public ViewGroup f0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        f0 = getListView();
    }
}

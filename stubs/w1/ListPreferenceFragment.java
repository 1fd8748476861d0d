// Stands in for androidx.preference.PreferenceFragmentCompat as a thin subclass of the real class
// whose list is also kept in list once its view exists.
package w1;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceFragmentCompat;

public abstract class ListPreferenceFragment extends PreferenceFragmentCompat {
    public ViewGroup list;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = getListView();
    }
}

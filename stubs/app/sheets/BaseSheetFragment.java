// Stand-in for Material's BottomSheetDialogFragment under the name the saved-accounts sheet uses
// (app.sheets.BaseSheetFragment): a thin subclass whose view comes from the two-argument
// onCreateView(inflater, container); Z(manager, tag) is show.
package app.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseSheetFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved state is dropped, so an override of the two-argument form never sees
        // savedInstanceState.
        return onCreateView(inflater, container);
    }

    /** The sheet's content; the real fragment's default (none) unless overridden. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    /** show. */
    public void Z(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}

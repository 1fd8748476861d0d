// Stand-in for androidx.fragment.app.Fragment (the app's fragment base; app.ui.HomeFragmentBase
// builds on it): a thin subclass of the real Fragment whose view comes from the
// two-argument onCreateView(inflater, container), with a few helpers its callers use. A navigation
// destination's fragment takes its view models from its destination's store (r1.NavController), as
// Navigation keeps them.
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import activity.ActivityHost;
import fragment.ResultLauncher;
import i.BaseActivity;

public class FragmentBase extends Fragment {

    /** "Called through" flag that the Home tab's onDestroyView (onViewDestroyed) sets. */
    public boolean called;

    /** The fragment's view while it exists (set after onCreateView, cleared on onDestroyView). */
    public View fragmentView;

    /** The same view, under the name the Wi-Fi tab reads. */
    public View rootView;

    /** The layout inflater that callers cache (onGetLayoutInflater's result). */
    public LayoutInflater layoutInflater;

    private fragment.FragmentManager manager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved state is dropped here: overrides of the two-argument form never see the
        // savedInstanceState that Fragment passes to onCreateView.
        fragmentView = onCreateView(inflater, container);
        rootView = fragmentView;
        return fragmentView;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        String tag = getTag();
        return tag != null && tag.startsWith(r1.NavController.STORE) ? r1.NavController.store(requireActivity(), tag) : super.getViewModelStore();
    }

    /** The fragment's view; the real fragment's default (none) unless overridden. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fragmentView = null;
        rootView = null;
    }

    /** registerForActivityResult, under the name the Wi-Fi tab uses. */
    public ResultLauncher registerForResult(ActivityResultContract contract, ActivityResultCallback callback) {
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }

    /** requireActivity, as the app's activity base. */
    public BaseActivity requireBaseActivity() {
        return (BaseActivity) requireActivity();
    }

    /** startActivity, under the name the settings listeners use. */
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    /** The fragment is added and its view exists. */
    public boolean hasView() {
        return isAdded() && fragmentView != null;
    }

    /**
     * The fragment manager this fragment belongs to, as the fragment library's lifecycle
     * dispatcher sees it (its activity and parent fragment); made once.
     */
    public fragment.FragmentManager getManager() {
        if (manager == null) {
            Fragment parentFragment = getParentFragment();
            manager = new fragment.FragmentManager((ActivityHost) requireActivity(),
                    parentFragment instanceof FragmentBase ? (FragmentBase) parentFragment : null);
        }
        return manager;
    }
}

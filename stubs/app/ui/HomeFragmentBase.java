// Stands in for androidx.fragment.app.Fragment as the Home tab's base: a thin subclass of
// app.ui.FragmentBase that routes the lifecycle calls to the members its subclass
// overrides: onFragmentCreate (onCreate), createView (onCreateView), onViewDestroyed (onDestroyView).
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeFragmentBase extends FragmentBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onFragmentCreate(savedInstanceState);
    }

    /** onCreate. */
    public void onFragmentCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return createView(inflater, container);
    }

    /** onCreateView. */
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewDestroyed();
    }

    /** onDestroyView (the real one has already run). */
    public void onViewDestroyed() {
        called = true;
    }
}

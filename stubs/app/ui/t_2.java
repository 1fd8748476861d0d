// Stand-in for androidx.fragment.app.Fragment under the shortened name app.ui.t_2 (the Home tab's
// base): a thin subclass of app.ui.PreferenceFragmentBase that routes the lifecycle calls to the
// shortened members its subclasses override: y = onCreate, z = onCreateView, A = onDestroyView.
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class t_2 extends PreferenceFragmentBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        y(savedInstanceState);
    }

    /** onCreate. */
    public void y(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return z(inflater, container);
    }

    /** onCreateView. */
    public View z(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        A();
    }

    /** onDestroyView (the real one has already run). */
    public void A() {
        J = true;
    }
}

// Stands in for Material's NavigationBarView (the layout names it v8.p_2): a thin subclass of the
// real BottomNavigationView that keeps its item-selected listener where the navigation callbacks
// (app.navigation.MultiCallbackAdapter) read it.
package v8;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class p_2 extends BottomNavigationView {

    /** The item-selected listener (null when none). */
    public NavigationBarView.OnItemSelectedListener itemSelectedListener;

    public p_2(Context context) {
        super(context);
    }

    public p_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setOnItemSelectedListener, keeping the listener in itemSelectedListener. */
    public void setListener(NavigationBarView.OnItemSelectedListener listener) {
        itemSelectedListener = listener;
        setOnItemSelectedListener(listener);
    }
}

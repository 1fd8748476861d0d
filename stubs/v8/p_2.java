// Stand-in for Material's NavigationBarView as the code names it (v8.p_2): a thin subclass of the
// real BottomNavigationView whose item-selected listener is kept in k, where the navigation
// callbacks (app.navigation.MultiCallbackAdapter) read it.
package v8;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class p_2 extends BottomNavigationView {

    /** The item-selected listener (null when none). */
    public n_2 k;

    public p_2(Context context) {
        super(context);
    }

    public p_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setOnItemSelectedListener, keeping the listener in k. */
    public void setListener(n_2 listener) {
        k = listener;
        setOnItemSelectedListener(listener);
    }
}

/*
 * Holds the firewall screen's views, each found once by id from an already inflated root. Screen
 * code then reaches them through final fields instead of looking them up again. The root must
 * itself be a LinearLayout. The nested AppBar accepts a three-flag setExpanded call and forwards
 * only the first two flags.
 */
package app.binding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.minobex.simple.R;

/**
 * View binding of activity_redes (the firewall screen).
 */
public final class ActivityRedesBinding {
    public final LinearLayout rootView;
    public final AppBar appBar;
    public final ImageButton backButton;
    public final TextView statusText;
    public final Button toggleButton;
    public final EditText searchInput;
    public final ImageButton clearSearchButton;
    public final ImageButton filterButton;
    public final CheckBox selectAllCheckBox;
    public final RecyclerView appsList;
    public final TextView emptyView;

    public ActivityRedesBinding(View root) {
        // The root is cast, not searched, so a root of any other type throws ClassCastException
        // here.
        rootView = (LinearLayout) root;
        // findViewById infers the field type, so a view under this id that is not an AppBar fails
        // with ClassCastException, and a missing id leaves the field null.
        appBar = root.findViewById(R.id.fwAppBar);
        backButton = root.findViewById(R.id.fwBack);
        statusText = root.findViewById(R.id.fwStatus);
        toggleButton = root.findViewById(R.id.fwToggle);
        searchInput = root.findViewById(R.id.fwSearch);
        clearSearchButton = root.findViewById(R.id.fwClearSearch);
        filterButton = root.findViewById(R.id.fwFilter);
        selectAllCheckBox = root.findViewById(R.id.fwSelectAll);
        appsList = root.findViewById(R.id.fwApps);
        emptyView = root.findViewById(R.id.fwEmpty);
    }

    /** The real AppBarLayout; setExpanded also takes a force flag, which it does not use. */
    public static class AppBar extends AppBarLayout {
        public AppBar(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * force is dropped: the call behaves exactly like setExpanded(expanded, animate).
         */
        public void setExpanded(boolean expanded, boolean animate, boolean force) {
            setExpanded(expanded, animate);
        }
    }
}

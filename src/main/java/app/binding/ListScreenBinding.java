/*
 * Holds the views of a list screen: app bar, back, search and menu buttons, a search field, a
 * select-all checkbox, a count label, an empty-state label, the list and an action button. The
 * constructor stores each argument in its own field and does no lookup or setup.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ListScreenBinding {
    public final TextView countText;
    public final RecyclerView listView;
    public final CheckBox selectAllBox;
    public final AppBarLayout appBar;
    public final Button backButton;
    public final MaterialButton actionButton;
    public final TextView emptyText;
    public final EditText searchInput;
    public final ImageButton searchButton;
    public final ImageButton menuButton;

    /**
     * @param rootView The root view
     */
    public ListScreenBinding(
            CoordinatorLayout rootView,
            AppBarLayout appBar,
            Button backButton,
            ImageButton searchButton,
            ImageButton menuButton,
            MaterialButton actionButton,
            CheckBox selectAllBox,
            TextView emptyText,
            RecyclerView listView,
            EditText searchInput,
            TextView countText) {
        // Several parameters share a type: emptyText and countText are both TextViews, and
        // searchButton and menuButton are both ImageButtons. Callers must therefore pass views in
        // the declared order, because a swap compiles but wires the wrong view to the field.
        this.appBar = appBar;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.menuButton = menuButton;
        this.actionButton = actionButton;
        this.selectAllBox = selectAllBox;
        this.emptyText = emptyText;
        this.listView = listView;
        this.searchInput = searchInput;
        // The root view is not stored.
        this.countText = countText;
    }
}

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

/**
 * The parameter names do not line up with the fields.
 */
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
            AppBarLayout appbar,
            Button btnBack,
            ImageButton btnSearch,
            ImageButton btnMenu,
            MaterialButton countCheckbox,
            CheckBox countText,
            TextView emptyText,
            RecyclerView listView,
            EditText searchInput,
            TextView errorLabel) {
        this.appBar = appbar;
        this.backButton = btnBack;
        this.searchButton = btnSearch;
        this.menuButton = btnMenu;
        // actionButton receives the MaterialButton parameter, and selectAllBox receives the
        // CheckBox even though that parameter is named countText.
        this.actionButton = countCheckbox;
        this.selectAllBox = countText;
        this.emptyText = emptyText;
        this.listView = listView;
        this.searchInput = searchInput;
        // countText receives the parameter named errorLabel. The root view is not stored.
        this.countText = errorLabel;
    }
}

// Stand-in for appcompat's ActionMenuView exposing the two listeners the menu callback reads (the
// real ones are private): its item click listener and its menu builder callback.
package app.widget;

import android.content.Context;

import androidx.appcompat.widget.ActionMenuView;

import app.menu.MenuCallback;

public class MenuView extends ActionMenuView {
    public ActionMenuView.OnMenuItemClickListener onMenuItemClickListener;
    public MenuCallback menuBuilderCallback;

    public MenuView(Context context) {
        super(context);
    }
}

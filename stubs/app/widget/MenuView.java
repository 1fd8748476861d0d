// Stand-in for appcompat's ActionMenuView with the two listeners the merged menu callback reads
// (the real ones are private): G the item click listener, B the menu builder callback.
package app.widget;

import android.content.Context;

import androidx.appcompat.widget.ActionMenuView;

import app.menu.MenuCallback;

public class MenuView extends ActionMenuView {
    public MenuItemClickListener G;
    public MenuCallback B;

    public MenuView(Context context) {
        super(context);
    }
}

// Stand-in for appcompat's Toolbar with the two members the merged menu callback reads (the real
// ones are private): M the menu host helper with its handler list d, O the item click listener.
package app.widget;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

public class ToolbarView extends Toolbar {
    public final MenuHost M = new MenuHost();
    public ToolbarItemClickListener O;

    public ToolbarView(Context context) {
        super(context);
    }

    /** Toolbar's MenuHostHelper: d holds the registered MenuHandlerEntry values. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList d = new CopyOnWriteArrayList();
    }
}

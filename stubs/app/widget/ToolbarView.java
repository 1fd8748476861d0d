// Stand-in for appcompat's Toolbar exposing the two members the menu callback reads (the real ones
// are private): its menu host helper with the registered menu handlers, and its item click
// listener.
package app.widget;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

public class ToolbarView extends Toolbar {
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();
    public Toolbar.OnMenuItemClickListener onMenuItemClickListener;

    public ToolbarView(Context context) {
        super(context);
    }

    /** Toolbar's MenuHostHelper: menuProviders holds the registered MenuHandlerEntry values. */
    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
    }
}

// Stands in for appcompat's CascadingMenuPopup as its hover listener uses it: the handler that
// delays submenu changes and the menus shown, outermost first.
package app.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<ShownMenu> shownMenus = new ArrayList<>();
}

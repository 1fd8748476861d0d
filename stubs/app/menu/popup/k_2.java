// Stand-in for appcompat's MenuBuilder.Callback (shortened name app.menu.popup.k_2):
// p = onMenuItemSelected (true when the selection is refused), r = onMenuModeChange.
package app.menu.popup;

import android.view.MenuItem;

public interface k_2 {

    boolean p(m_2 menu, MenuItem item);

    void r(m_2 menu);
}

// Stand-in for appcompat's MenuBuilder (shortened name n.m_2): a thin subclass of the real
// androidx.appcompat.view.menu.MenuBuilder; w() stops and v() restarts dispatching item changes.
package n;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class m_2 extends MenuBuilder {

    public m_2(Context context) {
        super(context);
    }

    /** stopDispatchingItemsChanged. */
    public void w() {
        stopDispatchingItemsChanged();
    }

    /** startDispatchingItemsChanged. */
    public void v() {
        startDispatchingItemsChanged();
    }
}

// Stand-in for appcompat's MenuWrapperICS under its shortened name (n.b0_2): a thin subclass of the
// real wrapper that shows an appcompat menu as a framework Menu.
package n;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenu;

public class b0_2 extends MenuWrapperICS {
    public b0_2(Context context, MenuBuilder menu) {
        super(context, (SupportMenu) menu);
    }
}

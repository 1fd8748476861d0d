// Stand-in for appcompat's MenuBuilder under the shortened name app.menu.popup.m_2: the same class
// as n.m_2 (a thin subclass of the real MenuBuilder).
package app.menu.popup;

import android.content.Context;

public class m_2 extends n.m_2 {

    public m_2(Context context) {
        super(context);
    }
}

// Stand-in for appcompat's AppCompatDelegateImpl under its shortened name (i.x_2), as far as its
// action-mode bar goes: r the window, B the action-mode bar view, C its popup, D the runnable that
// shows it, E its running fade, A the action mode, G the sub-decor; K updates whether back closes
// the action mode.
package i;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class x_2 {
    public Window r;
    public View B;
    public Object C;
    public Runnable D;
    public androidx.core.view.ViewPropertyAnimatorCompat E;
    public Object A;
    public ViewGroup G;
    public boolean backClosesActionMode;

    public x_2(Window window, ViewGroup subDecor) {
        this.r = window;
        this.G = subDecor;
    }

    public void K() {
        backClosesActionMode = A != null;
    }
}

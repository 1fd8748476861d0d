// Stands in for androidx.core.widget.ListViewAutoScrollHelper under a shortened name: scrolls a
// drop-down list while a touch rests near its edge. i is the list, w the same list as scrolled, g
// the ramp; u animating, s ramp needs reset, t the touch still needs a cancel; e says whether the
// list can still scroll the way the ramp goes.
package y0;

import android.widget.ListView;

import o.l1_2;

public final class d_2 {
    public final l1_2 i;
    public final ListView w;
    public final ClampedScroller g;
    public boolean u;
    public boolean s;
    public boolean t;

    public d_2(l1_2 list, ClampedScroller scroller) {
        this.i = list;
        this.w = list;
        this.g = scroller;
    }

    public boolean e() {
        int direction = (int) Math.signum(g.targetVelocity);
        return direction != 0 && w.canScrollList(direction);
    }
}

// Stands in for androidx.core.widget.ListViewAutoScrollHelper: scrolls a drop-down list while a
// touch rests near its edge. target is the list, targetList the same list as scrolled, scroller the
// ramp; animating, needsReset and needsCancel are the helper's flags; shouldAnimate says whether
// the list can still scroll the way the ramp goes.
package y0;

import android.widget.ListView;

import o.DropDownListView;

public final class ListViewAutoScrollHelper {
    public final DropDownListView target;
    public final ListView targetList;
    public final ClampedScroller scroller;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListViewAutoScrollHelper(DropDownListView list, ClampedScroller scroller) {
        this.target = list;
        this.targetList = list;
        this.scroller = scroller;
    }

    public boolean shouldAnimate() {
        int direction = (int) Math.signum(scroller.targetVelocity);
        return direction != 0 && targetList.canScrollList(direction);
    }
}

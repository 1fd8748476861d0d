/*
 * Consumer bound to a Panel that reacts to one event type chosen by kind and does nothing while
 * the panel is closed: 0 collapses it on a Configuration change, 1 handles memory-trim levels, 2
 * takes a ModeInfo and any other kind a ModeStateInfo, both of the last two calling the panel with
 * false.
 */
package app.ui;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.core.util.Consumer;

import app.modes.ModeInfo;
import app.modes.ModeStateInfo;

public final class StateConsumer implements Consumer<Object> {
    public final int kind;
    public final Panel target;

    public StateConsumer(Panel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            // Case 0 collapses on every configuration change, with no comparison against the
            // previous configuration.
            case 0:
                Configuration configuration = (Configuration) obj;
                if (target.isOpen()) {
                    target.setExpanded(false);
                    return;
                }
                return;
            case 1:
                // Only a trim level of TRIM_MEMORY_COMPLETE clears bottom alignment, and only while
                // the panel is open.
                if (target.isOpen() && ((Integer) obj).intValue() == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
                    target.setBottomAligned(false);
                    return;
                }
                return;
            case 2:
                if (target.isOpen()) {
                    boolean active = ((ModeInfo) obj).active;
                    target.applyModeInfo(false);
                    return;
                }
                return;
            default:
                if (target.isOpen()) {
                    boolean active = ((ModeStateInfo) obj).active;
                    target.applyModeState(false);
                    return;
                }
                return;
        }
    }
}

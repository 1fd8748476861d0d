// Stands in for androidx.databinding.ViewDataBinding (data binding is not served here): the root
// view, the pending-rebind flag, the in-rebind flag, the reference queue and the reattach
// listener; requestRebind() schedules the rebind on the main thread (app.tasks.DispatchTask kind 1
// runs it), and mapBindings maps the layout's tagged views ("layout/..._N" on the root,
// "binding_N" on children) to their indices.
package b1;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.tasks.DispatchTask;

import java.lang.ref.ReferenceQueue;

public abstract class ViewDataBinding {
    public static final ReferenceQueue REFERENCE_QUEUE = new ReferenceQueue();
    public static final RootReattachedListener ROOT_REATTACHED_LISTENER = new RootReattachedListener();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A rebind is scheduled and has not run yet. */
    public boolean pendingRebind;
    /** A rebind is running. */
    public boolean executingPendingBindings;
    /** The root view of the bound layout, as getRoot() gives it. */
    public final View root;
    final Runnable rebindTask;

    public ViewDataBinding(View root) {
        this.root = root;
        this.rebindTask = new DispatchTask(1, this);
    }

    /** Schedules one rebind; further requests before it runs are merged. */
    public void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // Always posted on the main handler here. The real class waits for the next Choreographer
        // frame on API 16 and up.
        MAIN.post(rebindTask);
    }

    /** Puts each tagged view of the tree at its index in views. */
    public static void mapBindings(View view, Object[] views, boolean isRoot) {
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            int index = -1;
            if (isRoot && text.startsWith("layout")) {
                index = parseIndex(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith("binding_")) {
                index = parseIndex(text, "binding_".length());
            }
            if (index >= 0 && index < views.length && views[index] == null) {
                views[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                mapBindings(group.getChildAt(k), views, false);
            }
        }
    }

    static int parseIndex(String text, int start) {
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return -1;
        }
    }
}

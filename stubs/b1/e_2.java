// Stands in for androidx.databinding.ViewDataBinding under a shortened name (data binding is not
// served here): the root view (c, also root), the pending-rebind flag (b), the in-rebind flag (d),
// the reference queue (i) and the reattach listener (j); M() schedules the rebind on the main
// thread (app.tasks.DispatchTask kind 1 runs it), and L maps the layout's tagged views
// ("layout/..._N" on the root, "binding_N" on children) to their indices, as mapBindings does.
package b1;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.tasks.DispatchTask;

import java.lang.ref.ReferenceQueue;

public abstract class e_2 {
    public static final ReferenceQueue i = new ReferenceQueue();
    public static final c_2 j = new c_2();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A rebind is scheduled and has not run yet. */
    public boolean b;
    /** The root view of the bound layout. */
    public final View c;
    /** A rebind is running. */
    public boolean d;
    /** The root view, as getRoot() gives it. */
    public final View root;
    final Runnable rebindTask;

    public e_2(View root) {
        this.c = root;
        this.root = root;
        this.rebindTask = new DispatchTask(1, this);
    }

    /** requestRebind: schedules one rebind; further requests before it runs are merged. */
    public void M() {
        synchronized (this) {
            if (b) {
                return;
            }
            b = true;
        }
        MAIN.post(rebindTask);
    }

    public void requestRebind() {
        M();
    }

    /** mapBindings: puts each tagged view of the tree at its index in views. */
    public static void L(View view, Object[] views, boolean isRoot) {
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
                L(group.getChildAt(k), views, false);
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

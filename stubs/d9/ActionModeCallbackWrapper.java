// Stands in for appcompat's SupportActionModeWrapper.CallbackWrapper: b is the framework callback,
// c the context, e the wrapped menus; getActionModeWrapper gives the framework wrapper of an
// appcompat action mode, made once per mode. Built from two pieces (x3.ModelLoader, k3.LoadOptions) it is the pair a
// Glide loader keeps.
package d9;

import android.content.Context;
import android.view.ActionMode;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public class ActionModeCallbackWrapper {
    public final Object b;
    public final Object c;
    public final Object e;
    public final ArrayList<m.ActionModeWrapper> wrappers = new ArrayList<>();

    public ActionModeCallbackWrapper(Context context, ActionMode.Callback callback) {
        this.b = callback;
        this.c = context;
        this.e = new SimpleArrayMap(0);
    }

    public ActionModeCallbackWrapper(x3.ModelLoader loader, k3.LoadOptions options) {
        this.b = loader;
        this.c = options;
        this.e = null;
    }

    public m.ActionModeWrapper getActionModeWrapper(androidx.appcompat.view.ActionMode mode) {
        for (m.ActionModeWrapper wrapper : wrappers) {
            if (wrapper.mode == mode) return wrapper;
        }
        m.ActionModeWrapper wrapper = new m.ActionModeWrapper((Context) c, mode);
        wrappers.add(wrapper);
        return wrapper;
    }
}

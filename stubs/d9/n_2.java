// Stand-in for appcompat's SupportActionModeWrapper.CallbackWrapper under its shortened name
// (d9.n_2): b is the framework callback, c the context, e the wrapped menus; o gives the framework
// wrapper of an appcompat action mode, made once per mode. Built from two pieces (x3.ModelLoader, k3.LoadOptions) it
// is the pair a Glide loader keeps.
package d9;

import android.content.Context;
import android.view.ActionMode;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public class n_2 {
    public final Object b;
    public final Object c;
    public final Object e;
    public final ArrayList<m.e_2> wrappers = new ArrayList<>();

    public n_2(Context context, ActionMode.Callback callback) {
        this.b = callback;
        this.c = context;
        this.e = new SimpleArrayMap(0);
    }

    public n_2(x3.ModelLoader loader, k3.LoadOptions options) {
        this.b = loader;
        this.c = options;
        this.e = null;
    }

    public m.e_2 o(m.a_2 mode) {
        for (m.e_2 wrapper : wrappers) {
            if (wrapper.mode == mode) return wrapper;
        }
        m.e_2 wrapper = new m.e_2((Context) c, mode);
        wrappers.add(wrapper);
        return wrapper;
    }
}

// Stands in for androidx.databinding.DataBindingUtil.bind with the app's generated mapper (data
// binding is not served here): the root view's "layout/<name>_0" tag names the layout, and the
// binding class of that layout is made for it.
package databinding;

import android.view.View;

import app.binding.LayoutDialogCreateorderBinding;

public final class ViewBinderFactory {
    public static final ViewBinderFactory instance = new ViewBinderFactory();

    public Object bind(View root) {
        Object tag = root.getTag();
        if ("layout/layout_dialog_createorder_0".equals(tag)) {
            return new LayoutDialogCreateorderBinding(root);
        }
        throw new IllegalArgumentException("The tag for " + tag + " is invalid");
    }
}

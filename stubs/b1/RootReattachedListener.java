// Stands in for androidx.databinding.ViewDataBinding's ROOT_REATTACHED_LISTENER: a binding whose root was detached when a rebind was due runs that rebind (app.tasks.
// DispatchTask kind 1) once the root is attached again. The binding is the root's
// R.id.dataBinding tag, as ViewDataBinding.getBinding reads it.
package b1;

import android.view.View;

import app.tasks.DispatchTask;

import com.minobex.simple.R;

public final class RootReattachedListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View v) {
        Object binding = v.getTag(R.id.dataBinding);
        new DispatchTask(1, binding).run();
        v.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Only the attach matters: a detached root waits for it.
    }
}

/*
 * Holds the five views of an order-creation dialog layout and registers itself on the root view as
 * that view's data-binding object. The public constructor collects the views with mapBindings and
 * passes them to the private constructor, which casts them by fixed index and clears their tags.
 * It then creates two listeners and requests the first rebind. The viewModel, number and amount
 * fields are not set here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minobex.simple.R;

import app.callback.BindingListener;
import app.consumption.ActionHandler;

import b1.ViewDataBinding;

public final class LayoutDialogCreateorderBinding extends ViewDataBinding {

    public static final int INITIAL_STATE;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final BindingListener firstListener;
    public ActionHandler viewModel;
    public long pendingFlags;
    public final BindingListener secondListener;
    public String number;
    public String amount;

    static {
        INITIAL_STATE = 0;
    }

    public LayoutDialogCreateorderBinding(View rootView) {
        // bindViews runs inside the argument list, which is the only place that can call code
        // before super(rootView) runs.
        this(rootView, bindViews(rootView));
    }

    private LayoutDialogCreateorderBinding(View rootView, Object[] views) {
        super(rootView);
        // Fixed array slots: 0 is the root LinearLayout, 1 the subtitle, 2 the title, 3 the
        // secondary button and 4 the primary button.
        primaryButton = ((Button) views[4]);
        titleText = ((TextView) views[2]);
        subtitleText = ((TextView) views[1]);
        secondaryButton = ((Button) views[3]);
        pendingFlags = -1L;
        primaryButton.setTag(null);
        titleText.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        subtitleText.setTag(null);
        secondaryButton.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view get
        // back to this object.
        rootView.setTag(R.id.dataBinding, this);
        // The two listeners share this binding and differ only by the ids 1 and 2 passed in.
        firstListener = new BindingListener(this, 1);
        secondListener = new BindingListener(this, 2);
        synchronized (this) {
            // pendingFlags is set to 0x8 under the lock before the first requestRebind() call; the field
            // starts at -1 only until this point.
            pendingFlags = 0x8L;
        }
        requestRebind();
    }

    // Collects the layout's five views before the superclass is set up.
    private static Object[] bindViews(View rootView) {
        Object[] views = new Object[5];
        ViewDataBinding.mapBindings(rootView, views, true);
        return views;
    }

}

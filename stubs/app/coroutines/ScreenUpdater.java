// Stands in for a merged Runnable of the app: a small screen refresh posted after other work;
// kind picks the screen.
package app.coroutines;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.PaymentViewModel;

import com.minobex.simple.ui.home.HomeFragment;

public final class ScreenUpdater implements Runnable {
    public final int kind;
    public final Object target;

    public ScreenUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                // The filtered app list was committed: it is shown from its first row.
                Activity activity = (Activity) target;
                RecyclerView list = findList(activity.getWindow().getDecorView());
                if (list != null) list.scrollToPosition(0);
                return;
            }
            case 20:
                // A recharge went into the cart: the profile (and its cart count) is read again.
                ((PaymentViewModel) target).loadProfile();
                return;
            case 23: {
                // The SIM toggle shows the slot saved in the preferences once it is laid out.
                HomeFragment fragment = (HomeFragment) target;
                if (fragment.simToggleHelper != null) {
                    fragment.simToggleHelper.selectSim(fragment.prefs.selectedSimSlot());
                }
                return;
            }
            default:
                throw new IllegalStateException("ScreenUpdater: kind " + kind);
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

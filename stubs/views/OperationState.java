// Stands in for androidx.fragment.app.SpecialEffectsController.Operation.State and its applyState:
// puts a fragment's view in its final state once its effects have run
// (1 removed from its parent, 2 visible, 3 gone, 4 invisible).
package views;

import android.view.View;
import android.view.ViewGroup;

public final class OperationState {
    private OperationState() {
    }

    public static void applyState(View view, int finalState) {
        switch (finalState) {
            case 1: {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                break;
            }
            case 2:
                view.setVisibility(View.VISIBLE);
                break;
            case 3:
                view.setVisibility(View.GONE);
                break;
            case 4:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                throw new IllegalArgumentException("Unknown visibility " + finalState);
        }
    }
}

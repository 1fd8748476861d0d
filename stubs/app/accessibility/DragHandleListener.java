// Stands in for androidx.core's AccessibilityViewCommand as the drag handle's accessibility action
// names it (app.accessibility.DragHandleListener): perform runs the action on the view.
package app.accessibility;

import android.view.View;

public interface DragHandleListener {
    boolean perform(View view);
}

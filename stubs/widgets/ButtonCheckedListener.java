// Stand-in for MaterialButtonToggleGroup.OnButtonCheckedListener under the name the toggle listeners
// use (widgets.ButtonCheckedListener): the real interface.
package widgets;

import com.google.android.material.button.MaterialButtonToggleGroup;

public interface ButtonCheckedListener extends MaterialButtonToggleGroup.OnButtonCheckedListener {
}

// Stands in for androidx.transition.Slide's internal CalculateSlide: where a view goes when it
// slides out of its parent.
package q2;

import android.view.View;
import android.view.ViewGroup;

public interface ViewOffsetProvider {
    float getOffset(ViewGroup parent, View view);
}

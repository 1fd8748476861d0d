// Stands in for one view registered with the insets padding helper (app.insets.PaddingItem): its
// padding entries.
package app.insets;

import java.util.ArrayList;

public final class PaddingItem {
    public final ArrayList paddings = new ArrayList();
}

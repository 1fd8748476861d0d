// Stands in for Material's insets padding helper (app.insets.InsetsPaddingHolder): the registered
// padding items and the last insets applied.
package app.insets;

import java.util.ArrayList;

import app.graphics.Insets2;

public final class InsetsPaddingHolder {
    public final ArrayList items = new ArrayList();
    public Insets2 lastInsets;
    public Insets2 lastInsetsIgnoringVisibility;
}

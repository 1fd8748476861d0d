// Stands in for androidx.core.graphics.Insets (app.graphics.Insets2): a thin wrapper of the real
// value; combine is Insets.max.
package app.graphics;

import androidx.core.graphics.Insets;

public final class Insets2 {
    public final Insets insets;

    public Insets2(Insets insets) {
        this.insets = insets;
    }

    public static Insets2 combine(Insets2 a, Insets2 b) {
        return new Insets2(Insets.max(a.insets, b.insets));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Insets2 && insets.equals(((Insets2) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}

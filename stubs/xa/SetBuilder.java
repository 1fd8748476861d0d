// Stands in for kotlin.collections.builders.SetBuilder (buildSet): a set filled in insertion
// order; build() freezes it and returns the same set, as Kotlin's does.
package xa;

import java.util.LinkedHashSet;

public final class SetBuilder extends LinkedHashSet<Object> {
    private boolean readOnly;

    /**
     * Unlike Kotlin's, clear() still works after build().
     */
    public SetBuilder build() {
        readOnly = true;
        return this;
    }

    @Override
    public boolean add(Object element) {
        if (readOnly) throw new UnsupportedOperationException();
        return super.add(element);
    }

    @Override
    public boolean remove(Object element) {
        if (readOnly) throw new UnsupportedOperationException();
        return super.remove(element);
    }
}

// Stand-in for the cast failure of a list element (elementCastError).
package app.text;

import java.util.List;

public final class CastErrors {

    private CastErrors() {
    }

    /** The ClassCastException of list element index, which is not of the type expected there. */
    public static ClassCastException elementCastError(List list, int index) {
        Object element = list.get(index);
        return new ClassCastException((element == null ? "null" : element.getClass().getName())
                + " en la posición " + index + " no tiene el tipo esperado");
    }
}

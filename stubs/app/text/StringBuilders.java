// Stand-in for the string concatenations the compiler turned into StringBuilder helpers, under the
// name app.text.StringBuilders (same as text.StringBuilders), plus the cast failure of a list
// element (elementCastError).
package app.text;

import java.util.List;

public final class StringBuilders {

    private StringBuilders() {
    }

    public static String concat(Object head, Object... parts) {
        return text.StringBuilders.concat(head, parts);
    }

    public static String join(Object head, Object... parts) {
        return text.StringBuilders.concat(head, parts);
    }

    /** The ClassCastException of list element index, which is not of the type expected there. */
    public static ClassCastException elementCastError(List list, int index) {
        Object element = list.get(index);
        return new ClassCastException((element == null ? "null" : element.getClass().getName())
                + " en la posición " + index + " no tiene el tipo esperado");
    }
}

// Stands in for a Kotlin string-template helper: the text followed by the value.
package m7;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static String concat(int value, String text) {
        return text + value;
    }
}

// Stands in for Kotlin's string concatenation helper under a shortened name.
package app.text;

public final class Strings {
    private Strings() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}

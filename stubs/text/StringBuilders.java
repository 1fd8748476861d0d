// Stand-in for the string concatenations the compiler turned into StringBuilder helpers
// (text.StringBuilders): head (a StringBuilder already started, or any value) followed by parts.
package text;

public final class StringBuilders {

    private StringBuilders() {
    }

    public static String concat(Object head, Object... parts) {
        StringBuilder builder = head instanceof StringBuilder ? (StringBuilder) head : new StringBuilder(String.valueOf(head));
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String join(Object head, Object... parts) {
        return concat(head, parts);
    }
}

// Stand-in for Glide's Preconditions under its shortened name (k7.f_2): c is checkNotNull.
package k7;

public final class f_2 {
    private f_2() {
    }

    public static Object c(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}

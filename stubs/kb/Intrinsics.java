// Stand-in for kotlin.jvm.internal.Intrinsics under its full-name form kb.Intrinsics: the same
// checks as kb.i_2 (e is checkNotNullParameter).
package kb;

public final class Intrinsics {

    private Intrinsics() {
    }

    public static void e(Object value, String paramName) {
        i_2.e(value, paramName);
    }
}

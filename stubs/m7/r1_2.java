// Stands in for a shortened Kotlin string-template helper: f joins a value and a suffix as a
// template does (a null value prints as "null").
package m7;

public final class r1_2 {
    private r1_2() {
    }

    public static String f(String value, String suffix) {
        return value + suffix;
    }
}

// Stand-in for Kotlin's JvmClassMappingKt under the name the Charts tab uses (reflection.KClasses):
// the class a view model provider is asked for.
package reflection;

public final class KClasses {
    private KClasses() {
    }

    public static Class of(Class javaClass) {
        return javaClass;
    }
}

// Stands in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under a shortened name.
package app.kotlin;

public final class ClassReflection {
    private ClassReflection() {
    }

    public static KotlinClass kotlinClassOf(Class jClass) {
        return new KotlinClass(jClass);
    }
}

// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass (reflect.ClassReflection.kotlinClass).
package reflect;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassReflection {

    private ClassReflection() {
    }

    public static KClass kotlinClass(Class javaClass) {
        return JvmClassMappingKt.getKotlinClass(javaClass);
    }
}

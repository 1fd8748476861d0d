// Stand-in for Kotlin's kotlin.jvm.internal.Reflection (shortened name kb.o_2): the KClass of a
// Java class, from the real Reflection of kotlin-stdlib.
package kb;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class o_2 {

    private o_2() {
    }

    /** getOrCreateKotlinClass. */
    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}

// Stand-in for androidx.lifecycle.ViewModelProvider (shortened name e1_2): a thin subclass of the
// real provider; a(KClass) is get(KClass) of newer lifecycle versions.
package androidx.lifecycle;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class e1_2 extends ViewModelProvider {

    public e1_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    /** get(modelClass). */
    public ViewModel a(KClass modelClass) {
        return get(JvmClassMappingKt.getJavaClass(modelClass));
    }
}

// Stand-in for Tink's PrimitiveRegistry (shortened name s9.c0_2): a maps (key, primitive) classes to
// constructors, b input classes to wrappers.
package s9;

import java.util.HashMap;

public final class c0_2 {

    public final HashMap<b0_2, z_2> a;
    public final HashMap<Class<?>, d0_2> b;

    public c0_2(HashMap<b0_2, z_2> constructors, HashMap<Class<?>, d0_2> wrappers) {
        this.a = new HashMap<>(constructors);
        this.b = new HashMap<>(wrappers);
    }
}

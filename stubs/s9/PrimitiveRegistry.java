// Stand-in for Tink's PrimitiveRegistry: primitiveConstructorMap maps (key, primitive) classes to
// constructors, primitiveWrapperMap input classes to wrappers.
package s9;

import java.util.HashMap;

public final class PrimitiveRegistry {

    public final HashMap<PrimitiveConstructorIndex, PrimitiveConstructor> primitiveConstructorMap;
    public final HashMap<Class<?>, PrimitiveWrapper> primitiveWrapperMap;

    public PrimitiveRegistry(HashMap<PrimitiveConstructorIndex, PrimitiveConstructor> constructors, HashMap<Class<?>, PrimitiveWrapper> wrappers) {
        this.primitiveConstructorMap = new HashMap<>(constructors);
        this.primitiveWrapperMap = new HashMap<>(wrappers);
    }
}

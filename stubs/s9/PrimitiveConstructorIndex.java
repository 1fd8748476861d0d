// Stand-in for Tink's PrimitiveRegistry.PrimitiveConstructorIndex: the pair (keyClass,
// primitiveClass) a constructor is registered under.
package s9;

import java.util.Objects;

public final class PrimitiveConstructorIndex {

    public final Class keyClass;
    public final Class primitiveClass;

    public PrimitiveConstructorIndex(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PrimitiveConstructorIndex)) return false;
        PrimitiveConstructorIndex other = (PrimitiveConstructorIndex) o;
        return other.keyClass.equals(keyClass) && other.primitiveClass.equals(primitiveClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, primitiveClass);
    }

    @Override
    public String toString() {
        return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
    }
}

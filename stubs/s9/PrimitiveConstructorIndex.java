// Stand-in for Tink's PrimitiveRegistry.PrimitiveConstructorIndex (shortened name s9.b0_2): the
// pair (key class a, primitive class b) a constructor is registered under.
package s9;

import java.util.Objects;

public final class b0_2 {

    public final Class a;
    public final Class b;

    public b0_2(Class keyClass, Class primitiveClass) {
        this.a = keyClass;
        this.b = primitiveClass;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b0_2)) return false;
        b0_2 other = (b0_2) o;
        return other.a.equals(a) && other.b.equals(b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }

    @Override
    public String toString() {
        return a.getSimpleName() + " with primitive type: " + b.getSimpleName();
    }
}

// Stand-in for Tink's PrimitiveConstructor (shortened name s9.z_2): builds a primitive b from a key
// of class a.
package s9;

public class z_2 {

    public final Class a;
    public final Class b;

    public z_2(Class keyClass, Class primitiveClass) {
        this.a = keyClass;
        this.b = primitiveClass;
    }
}

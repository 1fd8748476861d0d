// Stand-in for Tink's PrimitiveConstructor: builds a primitive of primitiveClass from a key of
// keyClass.
package s9;

public class PrimitiveConstructor {

    public final Class keyClass;
    public final Class primitiveClass;

    public PrimitiveConstructor(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}

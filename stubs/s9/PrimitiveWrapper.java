// Stand-in for Tink's PrimitiveWrapper (shortened name s9.d0_2): wraps a set of primitives of the
// input class b() into one.
package s9;

public interface d0_2 {

    /** getInputPrimitiveClass. */
    Class b();
}

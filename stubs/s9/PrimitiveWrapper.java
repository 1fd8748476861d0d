// Stand-in for Tink's PrimitiveWrapper: wraps a set of primitives of the input class
// getInputPrimitiveClass() into one.
package s9;

public interface PrimitiveWrapper {

    Class getInputPrimitiveClass();
}

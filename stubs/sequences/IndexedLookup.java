// Stands in for a Kotlin sequence: elementAt gives the element at an index (the lambda of
// Sequence.elementAt calls it).
package sequences;

public interface IndexedLookup {
    Object elementAt(int index);
}

// Stands in for the fragment library's SpecialEffectsController.Operation (fragments.FragmentOperation).
package fragments;

/**
 * One pending change of a fragment's state during a transition, named in logs.
 */
public class FragmentOperation {
    public final String description;

    public FragmentOperation(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "Operation {" + description + "}";
    }
}

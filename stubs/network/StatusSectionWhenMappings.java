// Stands in for the Kotlin when-mapping of a line-state section type: section types are numbered
// from 1 (model.StatusSection), their branch index from 0.
package network;

public final class StatusSectionWhenMappings {

    private StatusSectionWhenMappings() {
    }

    /** The branch index of a section type: 3 (data) gives 2, 5 (minutes) 4, 6 (SMS) 5. */
    public static int ordinal(int type) {
        return type - 1;
    }
}

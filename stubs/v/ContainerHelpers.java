// Stand-in for androidx.collection's ContainerHelpers: DELETED marks a deleted slot.
package v;

public final class ContainerHelpers {
    public static final Object DELETED = new Object();

    private ContainerHelpers() {
    }
}

// Stands in for androidx.collection's ContainerHelpers constants: the default capacity of the
// collection classes.
package collection;

public final class Containers {
    public static final int DEFAULT_SIZE = 10;

    private Containers() {
    }
}

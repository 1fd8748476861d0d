// Stands in for a navigation node seen through its parent link (NavDestination.parent), as the
// hierarchy sequence walks it.
package r1;

public interface LinkedNode {
    LinkedNode getParentNode();
}

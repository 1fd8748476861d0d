// Stands in for RecyclerView's ViewBoundsCheck.BoundFlags: boundFlags holds the wanted relations,
// rvStart/rvEnd the parent's start and end, childStart/childEnd the child's; boundsMatch() tells if
// they all hold.
package z1;

public final class BoundFlags {

    public int boundFlags;
    public int rvStart;
    public int rvEnd;
    public int childStart;
    public int childEnd;

    /** 1 greater, 2 equal, 4 less. */
    static int compare(int x, int y) {
        if (x > y) return 1;
        if (x == y) return 2;
        return 4;
    }

    /** boundsMatch: each relation group present in boundFlags must hold (child start/end vs parent start/end). */
    public boolean boundsMatch() {
        if ((boundFlags & 7) != 0 && (boundFlags & compare(childStart, rvStart)) == 0) return false;
        if ((boundFlags & (7 << 4)) != 0 && (boundFlags & (compare(childStart, rvEnd) << 4)) == 0) return false;
        if ((boundFlags & (7 << 8)) != 0 && (boundFlags & (compare(childEnd, rvStart) << 8)) == 0) return false;
        if ((boundFlags & (7 << 12)) != 0 && (boundFlags & (compare(childEnd, rvEnd) << 12)) == 0) return false;
        return true;
    }
}

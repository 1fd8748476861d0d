// Stand-in for RecyclerView's ViewBoundsCheck.BoundFlags (shortened name z1.p1_2): a holds the
// wanted relations, b/c the parent's start and end, d/e the child's; a() tells if they all hold.
package z1;

public final class p1_2 {

    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    /** 1 greater, 2 equal, 4 less. */
    static int compare(int x, int y) {
        if (x > y) return 1;
        if (x == y) return 2;
        return 4;
    }

    /** boundsMatch: each relation group present in a must hold (child start/end vs parent start/end). */
    public boolean a() {
        if ((a & 7) != 0 && (a & compare(d, b)) == 0) return false;
        if ((a & (7 << 4)) != 0 && (a & (compare(d, c) << 4)) == 0) return false;
        if ((a & (7 << 8)) != 0 && (a & (compare(e, b) << 8)) == 0) return false;
        if ((a & (7 << 12)) != 0 && (a & (compare(e, c) << 12)) == 0) return false;
        return true;
    }
}

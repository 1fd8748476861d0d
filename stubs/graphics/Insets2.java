// Stand-in for androidx.core.graphics.Insets as the code names it (graphics.Insets2): four insets
// in pixels.
package graphics;

public final class Insets2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** toCompatInsets: the platform Insets as these insets. */
    public static Insets2 toCompatInsets(android.graphics.Insets insets) {
        return new Insets2(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }
}

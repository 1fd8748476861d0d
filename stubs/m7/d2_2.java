// Stand-in for a helper under its shortened name (m7.d2_2): kind picks what it builds.
package m7;

public class d2_2 {
    public final int kind;

    public d2_2(int kind) {
        this.kind = kind;
    }
}

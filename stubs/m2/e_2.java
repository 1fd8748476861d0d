// Stand-in for a default cache strategy under its shortened name (m2.e_2): kind is its size in MB.
package m2;

public class e_2 implements u3.a_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}

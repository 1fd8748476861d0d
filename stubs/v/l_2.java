// Stand-in for androidx.collection's container helpers under a shortened name (v.l_2): a marks a
// deleted slot.
package v;

public final class l_2 {
    public static final Object a = new Object();

    private l_2() {
    }
}

// Stands in for kotlin.jvm.internal.Ref.BooleanRef under a shortened name: a boolean a lambda
// writes for its caller (g).
package kb;

public final class l_2 {
    public boolean g;
}

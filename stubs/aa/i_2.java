// Stands in for a shortened Kotlin runtime exception (kotlin.NoWhenBranchMatchedException /
// KotlinNothingValueException, merged): thrown where a branch that cannot be reached is reached;
// kind names which one.
package aa;

public final class i_2 extends RuntimeException {
    public final int kind;

    public i_2(int kind) {
        super(kind == 6 ? "Nothing value reached: the collection never completes" : "No when branch matched");
        this.kind = kind;
    }
}

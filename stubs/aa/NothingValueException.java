// Stands in for Kotlin's runtime exceptions for code that cannot be reached
// (kotlin.KotlinNothingValueException, internal in Kotlin, and kotlin.NoWhenBranchMatchedException):
// kind names which one.
package aa;

public final class NothingValueException extends RuntimeException {
    public final int kind;

    public NothingValueException(int kind) {
        super(kind == 6 ? "Nothing value reached: the collection never completes" : "No when branch matched");
        this.kind = kind;
    }
}

// Stands in for a shortened text-matching base of the emoji library (no public counterpart): a
// test on a CharSequence; kind tells the matchers apart.
package retry;

public abstract class RetryPolicy {
    public final int kind;

    public RetryPolicy(int kind) {
        this.kind = kind;
    }

    public abstract boolean matches(CharSequence charSequence);
}

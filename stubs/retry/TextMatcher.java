// Stands in for a text-matching base of the emoji library (no public counterpart): a
// test on a CharSequence; kind tells the matchers apart.
package retry;

public abstract class TextMatcher {
    public final int kind;

    public TextMatcher(int kind) {
        this.kind = kind;
    }

    public abstract boolean matches(CharSequence charSequence);
}

// Stand-in for the shortened merged class that the saved-state store uses as its lock
// (policy.RetryPolicy; savedstate's SynchronizedObject): kind only tells instances apart.
package policy;

public final class RetryPolicy {
    public final int kind;

    public RetryPolicy(int kind) {
        this.kind = kind;
    }
}

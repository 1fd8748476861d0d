// Stands in for savedstate's SynchronizedObject: the lock the saved-state store synchronizes on;
// kind only tells instances apart.
package policy;

public final class SynchronizedObject {
    public final int kind;

    public SynchronizedObject(int kind) {
        this.kind = kind;
    }
}

// Stands in for a Kotlin no-argument function (Function0) as WorkManager's helpers name it (callbacks.Block).
package callbacks;

/**
 * A block of work a background step runs.
 */
public interface Block extends jb.a_2 {
    Object invoke();

    /** The same function under the name jb.a_2 gives it. */
    @Override
    default Object a() {
        return invoke();
    }
}

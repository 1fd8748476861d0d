// Stands in for a Kotlin no-argument function (Function0) as WorkManager's helpers name it (callbacks.Block).
package callbacks;

/**
 * A block of work a background step runs.
 */
public interface Block {
    Object invoke();
}

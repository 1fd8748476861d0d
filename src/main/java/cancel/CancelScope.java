package cancel;

/**
 * A cancellable background task; current holds the task running on this thread so long
 * operations can check whether it was cancelled.
 */
public interface CancelScope {
    /**
     * Interface fields are static, so this single ThreadLocal is shared by every implementation
     * and holds a separate value per thread.
     */
    ThreadLocal<Object> current = new ThreadLocal<>();

    void cancel();
}

// Stands in for okhttp3.internal.concurrent.Task (okhttp is not served): a named piece of work
// queued on a TaskQueue (queue); runOnce runs it once and returns the delay in nanoseconds before
// it runs again, or -1 when it is done.
package gc;

public abstract class Task {
    public final String name;
    public TaskQueue queue;
    public long nextExecuteNanoTime = -1L;

    public Task(String name) {
        this.name = name;
    }

    public abstract long runOnce();

    @Override
    public String toString() {
        return name;
    }
}

// Stands in for okhttp3.internal.concurrent.Task under a shortened name (okhttp is not served):
// a named piece of work queued on a TaskQueue (c); a runs it once and returns the delay in
// nanoseconds before it runs again, or -1 when it is done.
package gc;

public abstract class a_2 {
    public final String name;
    public c_2 c;
    public long nextExecuteNanoTime = -1L;

    public a_2(String name) {
        this.name = name;
    }

    public abstract long a();

    @Override
    public String toString() {
        return name;
    }
}

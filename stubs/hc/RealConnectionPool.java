// Stand-in for okhttp3's RealConnectionPool (hc.RealConnectionPool): the pool of a
// client, with the task runner its clean-up tasks run on.
package hc;

public final class RealConnectionPool {
    public final gc.TaskRunner taskRunner;

    public RealConnectionPool(gc.TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }
}

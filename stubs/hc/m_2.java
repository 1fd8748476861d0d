// Stand-in for okhttp3's RealConnectionPool under its shortened name (hc.m_2): the connections
// kept for reuse, cleaned up by tasks of the given task runner.
package hc;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class m_2 {
    public final gc.d_2 taskRunner;
    public final ConcurrentLinkedQueue<l_2> connections = new ConcurrentLinkedQueue<>();

    public m_2(gc.d_2 taskRunner) {
        this.taskRunner = taskRunner;
    }
}

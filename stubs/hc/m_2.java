// Stand-in for okhttp3's RealConnectionPool under its shortened name (hc.m_2): the pool of a
// client, with the task runner its clean-up tasks run on.
package hc;

public final class m_2 {
    public final gc.d_2 taskRunner;

    public m_2(gc.d_2 taskRunner) {
        this.taskRunner = taskRunner;
    }
}

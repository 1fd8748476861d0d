// Stand-in for androidx.work.RunnableScheduler (shortened name v1.b_2): the real interface under its
// short name.
package v1;

public interface b_2 extends androidx.work.RunnableScheduler {
}

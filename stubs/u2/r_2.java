// Stands in for androidx.work.ListenableWorker.Result under a shortened name: how a worker ended
// (u2.q_2 success, u2.p_2 retry, u2.o_2 failure).
package u2;

public abstract class r_2 {
}

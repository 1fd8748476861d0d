// Stand-in for WorkManager's Scheduler (shortened name app.delayed.c_2): the real interface under its
// short name.
package app.delayed;

public interface c_2 extends androidx.work.impl.Scheduler {
}

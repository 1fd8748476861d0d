// Stands in for WorkerWrapper's Resolution (work-runtime internal): how one run of a worker
// resolved; the subclasses are y_2 (finished with a result), a0_2 (reset), v2.x_2 (failed to
// start) and v2.z_2 (stopped, with the reason).
package work.tasks;

public abstract class b0_2 {
}

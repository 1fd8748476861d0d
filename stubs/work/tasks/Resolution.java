// Stands in for WorkerWrapper's Resolution (work-runtime internal): how one run of a worker
// resolved; the subclasses are ResolutionFinished (finished with a result),
// ResolutionResetWorkerStatus (reset), v2.ResolutionFailed (failed to start) and
// v2.ResolutionStopped (stopped, with the reason).
package work.tasks;

public abstract class Resolution {
}

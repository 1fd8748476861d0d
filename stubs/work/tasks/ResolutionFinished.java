// Stands in for WorkerWrapper.Resolution.Finished (work-runtime internal), with the worker's result.
package work.tasks;

public final class ResolutionFinished extends Resolution {
    public final u2.ListenableWorkerResult result;

    public ResolutionFinished(u2.ListenableWorkerResult result) {
        this.result = result;
    }
}

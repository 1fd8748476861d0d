// Stands in for WorkerWrapper.Resolution.Finished: a is the worker's result.
package work.tasks;

public final class ResolutionFinished extends b0_2 {
    public final u2.ListenableWorkerResult a;

    public ResolutionFinished(u2.ListenableWorkerResult result) {
        this.a = result;
    }
}

// Stands in for WorkerWrapper.Resolution.Failed (work-runtime internal): the worker could not run.
package v2;

public final class ResolutionFailed extends work.tasks.Resolution {
}

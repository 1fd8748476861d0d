/*
 * Worker outcome asking for the work to be retried, carrying no data.
 */
package work.tasks;

public final class RetryResult extends WorkerResult {
}

/*
 * Worker outcome for a failure, carrying an integer code.
 */
package work.tasks;

public final class FailureResult extends WorkerResult {
   public final int code;

   public FailureResult(int code) {
      this.code = code;
   }
}

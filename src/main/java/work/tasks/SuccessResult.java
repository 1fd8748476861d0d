/*
 * Worker outcome for success, holding the work's output Data.
 */
package work.tasks;

import work.core.Data;

public final class SuccessResult extends WorkerResult {
   public final Data outputData;

   public SuccessResult(Data outputData) {
      this.outputData = outputData;
   }
}

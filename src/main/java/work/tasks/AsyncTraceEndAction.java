/*
 * Completion callback for a worker run. It receives the Throwable the run ended with, or null, and
 * stops the worker if that is a StopException. If tracing was on and a trace name exists, it ends
 * the async trace section keyed by the work spec's hash code. It returns Unit, as a Kotlin
 * Function1 must.
 */
package work.tasks;

import app.coroutines.ProgressDialogs;

import android.os.Build;
import android.os.Trace;

import androidx.work.Worker;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.lang.reflect.Method;

import work.trace.TraceApi29;

public final class AsyncTraceEndAction implements Function1 {
   public final Worker worker;
   public final boolean traced;
   public final String traceName;
   public final WorkExecution workExecution;

   public AsyncTraceEndAction(Worker worker, boolean traced, String traceName, WorkExecution workExecution) {
      this.worker = worker;
      this.traced = traced;
      this.traceName = traceName;
      this.workExecution = workExecution;
   }

   @Override
   public final Object invoke(Object value) {
      Throwable error = (Throwable)value;
      if (error instanceof StopException) {
         this.worker.stop(((StopException)error).stopReason);
      }

      if (this.traced) {
         String name = this.traceName;
         if (name != null) {
            // Async sections are matched by name and cookie, so the same hash must be used where
            // the section begins.
            int cookie = this.workExecution.workSpec.hashCode();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
               TraceApi29.endAsyncSection(cookie, ProgressDialogs.truncateTraceName(name));
            } else {
               String sectionName = ProgressDialogs.truncateTraceName(name);
               try {
                  // Before API 29 the hidden Trace.asyncTraceEnd is reached through reflection.
                  if (ProgressDialogs.asyncTraceEndMethod == null) {
                     Class[] parameterTypes = {long.class, String.class, int.class};
                     ProgressDialogs.asyncTraceEndMethod = Trace.class.getMethod("asyncTraceEnd", parameterTypes);
                  }

                  Method method = ProgressDialogs.asyncTraceEndMethod;
                  if (method == null) {
                     throw new IllegalArgumentException("Required value was null.");
                  }

                  method.invoke(null, ProgressDialogs.traceTag, sectionName, cookie);
               } catch (Exception e) {
                  // Any Exception, including a missing method, is only logged, so a tracing error
                  // does not reach the caller.
                  ProgressDialogs.logTraceError("asyncTraceEnd", e);
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}

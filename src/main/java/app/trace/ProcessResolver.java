/*
 * Resolves the current process once per root: the first resolver builds a Process from the pid and
 * process name and marks the root initialized, while later resolvers reuse MainProcess.current.
 */
package app.trace;

import android.app.Application;
import android.os.Build;

import app.coroutines.FrameFactory;

public final class ProcessResolver {
    public final Process process;

    public ProcessResolver(ProcessRoot source, FrameFactory frameFactory) {
       if (source.initialized) {
          this.process = MainProcess.current;
       } else {

          final var pid = android.os.Process.myPid();

          String name;
          // Application.getProcessName exists only from API 28, so older devices get a name such
          // as Process pid(1234).
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
             name = Application.getProcessName();
        } else {
             name = "Process pid(" + pid + ")";
          }

       synchronized (source.lock) {
            // Checked again under the lock so resolvers racing past the first check still create
            // only one Process.
            if (!source.initialized) {
               MainProcess.current = new Process(source, pid, name);
               source.initialized = true;
        }
       }
    	  this.process = MainProcess.current;
       }
    }

   public static final ProcessResolver DEFAULT = new ProcessResolver(MainProcess.main, new FrameFactory(17));
}

/*
 * Runs one of three jobs chosen by action. Action 0 decides whether a work execution should be
 * held back, 1 moves its item from ENQUEUED to RUNNING, and any other value signs the current
 * account out. The payload must be a WorkExecution for 0 and 1, and otherwise an ActionHandler
 * whose first field is an AccountSession; a mismatch throws ClassCastException.
 */
package work.tasks;

import app.account.AccountSession;
import app.api.ApiException;
import app.auth.WebSessionClient;
import app.consumption.ActionHandler;
import app.coroutines.ProgressDialogs;
import app.model.Account;

import java.util.concurrent.Callable;

import work.core.Logger;
import work.core.WorkState;
import work.model.WorkSpec;
import work.model.WorkStateCallable;
import work.model.WorkStateStore;

public final class WorkerCallable implements Callable {
   public final int action;
   public final Object payload;

   public WorkerCallable(int action, Object payload) {
      this.action = action;
      this.payload = payload;
   }

   @Override
   public final Object call() {
      switch(action) {
         case 0:
            return this.checkEnqueued();
         case 1:
            return this.markRunning();
         default:
            return this.signOut();
      }
   }

   private final Object signOut() {
      AccountSession session = (AccountSession)((ActionHandler)this.payload).first;
      // Every session change happens under the lock, which the finally releases even if an
      // uncaught exception escapes.
      session.lock.lock();
      try {
         Account account = session.currentAccount;
         session.currentAccount = null;
         session.currentUserId = "";
         try {
            // The stored account is loaded before the store is cleared, so its cookies are still
            // there for the server logout.
            if (account == null) {
               account = session.accountStore.load();
            }
         } catch (RuntimeException e) {
            // An unreadable stored account is still cleared below.
         }
         try {
            session.accountStore.clear();
         } catch (RuntimeException e) {
            // A broken account store must not stop the sign-out.
         }

         // Both branches end with an empty cookie jar. With an account, logout runs with that
         // account's restored cookies, and a failing logout still reaches the clearing finally.
         if (account == null) {
            ((WebSessionClient)session.api.client).httpClient.cookieJar.clear();
         } else {
            try {
               ((WebSessionClient)session.api.client).restoreCookies(account.cookies);
               ((WebSessionClient)session.api.client).logout();
            } catch (ApiException e) {
               // The server-side logout is best effort; the cookies are cleared anyway.
            } finally {
               ((WebSessionClient)session.api.client).httpClient.cookieJar.clear();
            }
         }

         return null;
      } finally {
         session.lock.unlock();
      }
   }

   private final Object markRunning() {
      WorkExecution execution = (WorkExecution)this.payload;
      WorkStateStore store = execution.workStateStore;
      String id = execution.workSpecId;
      boolean running = false;
      // Only an ENQUEUED item is moved, so a repeated call finds RUNNING and returns false. The
      // Boolean tells the caller whether this call made the change.
      if (store.getState(id) == WorkState.ENQUEUED) {
         store.setState(WorkState.RUNNING, id);
         ProgressDialogs.runOnDatabase(store.database, false, true, new WorkStateCallable(id, 17));
         // -256 marks the work as not stopped
         store.setStopReason(-256, id);
         running = true;
      }

      return running;
   }

   private final Object checkEnqueued() {
      // True means do not run now, because the spec is not ENQUEUED or its next run time has not
      // come; false means go ahead.
      boolean result = true;
      WorkSpec spec = ((WorkExecution)this.payload).workSpec;
      String id = spec.id;
      if (spec.state != WorkState.ENQUEUED) {
         String tag = WorkExecutionLog.TAG;
         Logger logger = Logger.get();
         logger.log(tag, id + " is not in ENQUEUED state. Nothing more to do");
      } else {
         // First-run one-off work skips the time check. Periodic or already-attempted work whose
         // nextRunTime is, say, 5000 ms ahead is delayed and returns true.
         if (spec.isPeriodic() || spec.state == WorkState.ENQUEUED && spec.runAttemptCount > 0) {
            if (System.currentTimeMillis() < spec.nextRunTime()) {
               Logger logger = Logger.get();
               String tag = WorkExecutionLog.TAG;
               logger.log(tag, "Delaying execution for " + id + " because it is being executed before schedule.");
               return result;
            }
         }

         result = false;
      }

      return result;
   }
}

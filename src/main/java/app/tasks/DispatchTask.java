/*
 * Runs one of many unrelated UI and background jobs on its fixed target, chosen by the kind it was
 * built with; run() switches on kind and casts target to the type that branch expects, so a kind
 * paired with a target of another type fails with ClassCastException. Several branches reschedule
 * this same instance, either through a handler's postDelayed (7, 9, 19, 23, 26) or postOnAnimation
 * (25), so one object serves as a repeating tick. Kind 6 resubmits itself to the runner's executor
 * when a task throws. Kind 24 delegates to fetchDrawables, which walks a shared tile-index
 * iterator and fills a tile cache.
 */
package app.tasks;

import a3.TaskExecutorOrTileCache;

import ad.TileIndexIterator;
import ad.PreCacheLock;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import b9.MapTileCache;

import app.binding.LayoutDialogCreateorderBinding;

import c9.StateSettlingTracker;

import com.minobex.simple.R;
import com.minobex.simple.ui.home.HomeFragment;
import com.minobex.simple.ui.wifi.WifiFragment;
import com.minobex.simple.utils.wifi.services.FloatingTimeService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import i.ToolbarActionBar;

import app.ui.HomeFragmentBase;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import kotlin.jvm.internal.Intrinsics;


import o.DropDownListView;

import app.signal.ui.SignalViewModel;

import xc.MapTileModuleProviderBase;


public final class DispatchTask implements Runnable {

   /**
    * Selects the branch in run(); any value other than 0 through 27 reaches the default branch,
    * which treats target as a StaggeredGridLayoutManager.
    */
   public final int kind;

   /**
    * Held for the life of this task, including every reposting of it, so a repeating kind keeps
    * its target reachable until the handler stops running it.
    */
   public final Object target;

   public DispatchTask(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   // Takes the next tile index that is not cached yet and asks the providers for it, until none are left.
   private final void fetchDrawables() {
      // The outer loop starts over after each uncached index has been offered to the providers;
      // the inner loop only repeats to skip indices that are already cached.
      while(true) {
         TaskExecutorOrTileCache preCache = (TaskExecutorOrTileCache)this.target;

         while(true) {
            PreCacheLock lock = (PreCacheLock)preCache.b;
            long index;
            nextIndex: {
               // Holding the lock across both hasNext and next makes the pair atomic for every
               // holder of the same lock, while the cache lookup below runs outside it.
               synchronized(lock) {
                  if (!((TileIndexIterator)preCache.c).hasNext()) {
                     // -1 marks an exhausted iterator; it sends control to the return below
                     // instead of the provider search.
                     index = -1L;
                     break nextIndex;
                  }

                  index = (Long)((TileIndexIterator)preCache.c).next();
               }

               // An index already present in the cache is dropped and the inner loop draws the
               // next one.
               if (((MapTileCache)preCache.d).getMapTile(index) != null) {
                  continue;
               }
            }

            if (index != -1L) {
               TaskExecutorOrTileCache searchCache = (TaskExecutorOrTileCache)this.target;
               ArrayList providers = (ArrayList)searchCache.a_3;
               int providerCount = providers.size();
               int position = 0;

               // Providers are tried in list order and the first non-null drawable wins; later
               // providers are never asked for that index.
               while(position < providerCount) {
                  Object item = providers.get(position);
                  position++;
                  MapTileModuleProviderBase provider = (MapTileModuleProviderBase)item;

                  try {
                     // A downloader whose online tile source has value 2 set in its policy flags
                     // is passed over without loading.
                     if (provider instanceof xc.MapTileDownloader) {
                        org.osmdroid.tileprovider.tilesource.ITileSource tileSource = (org.osmdroid.tileprovider.tilesource.ITileSource)((xc.MapTileDownloader)provider).tileSource.get();
                        if (tileSource instanceof yc.OnlineTileSourceBase && (((yc.OnlineTileSourceBase)tileSource).tileSourcePolicy.flags & 2) != 0) {
                           continue;
                        }
                     }

                     Drawable drawable = provider.getTileLoader().loadTile(index);
                     // A null drawable or a thrown CantContinueException just moves on to the next provider, so
                     // an index every provider fails on is left uncached.
                     if (drawable == null) {
                        continue;
                     }

                     MapTileCache cache = (MapTileCache)searchCache.d;
                     HashMap cachedTiles = (HashMap)cache.cachedTiles;
                     // The put is made while holding the cached-tiles map's own monitor; the break
                     // then leaves the provider loop.
                     synchronized(cachedTiles) {
                        ((HashMap)cache.cachedTiles).put(index, drawable);
                        break;
                     }
                  } catch (org.osmdroid.tileprovider.modules.CantContinueException ignored) {
                  }
               }

               // Reached whether or not a provider supplied a drawable; the outer loop then draws
               // the next index.
               break;
            }

            return;
         }
      }
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ((DragHelper)this.target).setDragState(0);
         return;
      case 1:
         // pendingRebind is cleared before any of the early returns below, so it is false on every
         // exit from this branch.
         synchronized(this) {
            ((b1.ViewDataBinding)this.target).pendingRebind = false;
         }

         // Drains the shared reference queue, discarding each polled reference.
         while(b1.ViewDataBinding.REFERENCE_QUEUE.poll() != null) {
         }

         // With the root detached no binding runs; removing the listener before adding it keeps it
         // registered only once however often this path repeats.
         if (!((b1.ViewDataBinding)this.target).root.isAttachedToWindow()) {
            View root = ((b1.ViewDataBinding)this.target).root;
            b1.RootReattachedListener reattachListener = b1.ViewDataBinding.ROOT_REATTACHED_LISTENER;
            root.removeOnAttachStateChangeListener(reattachListener);
            ((b1.ViewDataBinding)this.target).root.addOnAttachStateChangeListener(reattachListener);
            return;
         }

         b1.ViewDataBinding dataBinding = (b1.ViewDataBinding)this.target;
         // A rebind already in progress defers to requestRebind() instead of running a nested one.
         if (dataBinding.executingPendingBindings) {
            dataBinding.requestRebind();
            return;
         }

         LayoutDialogCreateorderBinding profileBinding = (LayoutDialogCreateorderBinding)dataBinding;
         synchronized(profileBinding) {
            // No dirty flags means nothing to rebind, and executingPendingBindings is left
            // untouched.
            if (profileBinding.pendingFlags == 0L) {
               return;
            }
         }

         dataBinding.executingPendingBindings = true;
         long dirtyFlags;
         // Reading and zeroing pendingFlags in one synchronized block keeps any flag set after
         // this point for the next pass instead of losing it.
         synchronized(profileBinding) {
            dirtyFlags = profileBinding.pendingFlags;
            profileBinding.pendingFlags = 0L;
         }

         String stateValue = profileBinding.amount;
         String stateKey = profileBinding.number;
         String cupText = null;
         // 9 is 1 | 8 and 12 is 4 | 8, so bit 8 triggers every step: with dirtyFlags 8 the
         // listeners, title and subtitle are all set; with dirtyFlags 1 only the title is.
         long titleFlags = dirtyFlags & 9L;
         if (titleFlags != 0L) {
            // Kotlin's stringPlus renders a null amount as "null", giving "null CUP".
            cupText = Intrinsics.stringPlus(stateValue, " CUP");
         }

         long subtitleFlags = dirtyFlags & 12L;
         if ((dirtyFlags & 8L) != 0L) {
            profileBinding.primaryButton.setOnClickListener(profileBinding.secondListener);
            profileBinding.secondaryButton.setOnClickListener(profileBinding.firstListener);
         }

         if (titleFlags != 0L) {
            n5.TextHelpers.setText(profileBinding.titleText, cupText);
         }

         if (subtitleFlags != 0L) {
            n5.TextHelpers.setText(profileBinding.subtitleText, stateKey);
         }

         dataBinding.executingPendingBindings = false;
         return;
      case 2:
         // Back is performed directly; only the two exception messages matched below are
         // swallowed, and any other message is rethrown.
         try {
            ((androidx.activity.ComponentActivity)this.target).onBackPressed();
            return;
         } catch (NullPointerException exception) {
            // Exact text comparison, so a differently worded NullPointerException still
            // propagates.
            if (TextUtils.equals(exception.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
               return;
            }
            throw exception;
         } catch (IllegalStateException exception) {
            if (!TextUtils.equals(exception.getMessage(), "Can not perform this action after onSaveInstanceState")) {
               throw exception;
            }

            return;
         }
      case 3:
         com.bumptech.glide.RequestManager requestManager = (com.bumptech.glide.RequestManager)this.target;
         com.bumptech.glide.RequestManagerInternals.addSelfToLifecycle(requestManager);
         return;
      case 4:
         // jumpDrawablesToCurrentState after the click makes the icon's drawables skip their
         // pressed-state transition.
         View endIconView = ((TextInputLayout)this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
         endIconView.performClick();
         endIconView.jumpDrawablesToCurrentState();
         return;
      case 5:
         StateSettlingTracker settlingTracker = (StateSettlingTracker)this.target;
         // Cleared first so the flag is false whichever way this pass ends.
         settlingTracker.settleRunnablePosted = false;
         BottomSheetBehavior behavior = (BottomSheetBehavior)settlingTracker.behavior;
         DragHelper dragHelper = DragHelper.of(com.google.android.material.bottomsheet.BehaviorInternals.dragHelper(behavior));
         // dragHelper may be null; in that case only the settling-state check below applies.
         if (dragHelper != null && dragHelper.continueSettling()) {
            settlingTracker.continueSettlingToState(settlingTracker.targetState);
            return;
         }

         // A sheet still in STATE_SETTLING ends the settle by applying the target state.
         if (behavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
            com.google.android.material.bottomsheet.BehaviorInternals.setStateInternal(behavior, settlingTracker.targetState);
            return;
         }
         // A sheet that is no longer settling is left as it is.
         break;
      case 6:
         while(true) {
            // Pulls tasks one at a time until awaitTaskToRun, called under the runner's monitor,
            // returns null.
            gc.TaskRunner taskRunner = (gc.TaskRunner)this.target;
            gc.Task task;
            synchronized(taskRunner) {
               task = taskRunner.awaitTaskToRun();
            }

            if (task == null) {
               return;
            }

            gc.TaskQueue taskQueue = task.queue;
            Intrinsics.checkNotNull(taskQueue);
            gc.TaskRunner runner = (gc.TaskRunner)this.target;
            boolean loggable = gc.TaskRunner.logger.isLoggable(Level.FINE);
            long startNanos;
            // startNanos is -1 when FINE logging is off, and it is only read inside the loggable
            // checks.
            if (loggable) {
               startNanos = System.nanoTime();
               com.bumptech.glide.TaskLogger.log(task, taskQueue, "starting");
            } else {
               startNanos = -1L;
            }

            try {
               // On a throw, this same Runnable is handed back to the runner's executor so the
               // queue keeps draining on another thread, and the failure is then rethrown out of
               // run(); the finally logs the failed run's duration.
               gc.TaskRunner.runTask(runner, task);
            } catch (Throwable failure) {
               try {
                  ((ThreadPoolExecutor)runner.backend.executor).execute(this);
                  throw failure;
               } finally {
                  if (loggable) {
                     com.bumptech.glide.TaskLogger.log(task, taskQueue, "failed a run in ".concat(com.bumptech.glide.TaskLogger.formatDuration(System.nanoTime() - startNanos)));
                  }
               }
            }

            if (loggable) {
               com.bumptech.glide.TaskLogger.log(task, taskQueue, "finished run in ".concat(com.bumptech.glide.TaskLogger.formatDuration(System.nanoTime() - startNanos)));
            }
         }
      case 7:
         SignalViewModel signalViewModel = (SignalViewModel)this.target;
         // Repeats every 1500 ms with no stop condition in this branch.
         signalViewModel.telephonyReader.requestCellUpdate(signalViewModel.phoneStateCallback);
         signalViewModel.handler.postDelayed(this, 1500L);
         return;
      case 8:
         ToolbarActionBar actionBar = (ToolbarActionBar)this.target;
         Window.Callback windowCallback = actionBar.windowCallback;
         Menu menu = actionBar.getMenu();
         androidx.appcompat.view.menu.MenuBuilder menuBuilder;
         if (menu instanceof androidx.appcompat.view.menu.MenuBuilder) {
            menuBuilder = (androidx.appcompat.view.menu.MenuBuilder)menu;
         } else {
            menuBuilder = null;
         }

         if (menuBuilder != null) {
            // stopDispatchingItemsChanged() and startDispatchingItemsChanged() bracket the rebuild,
            // and the finally makes sure the restart runs even if a callback throws.
            menuBuilder.stopDispatchingItemsChanged();
         }

         try {
            menu.clear();
            // onPreparePanel is only called when onCreatePanelMenu returned true; if either
            // returns false the menu is cleared again so no partly built menu remains.
            if (!windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
               menu.clear();
            }
         } finally {
            if (menuBuilder != null) {
               menuBuilder.startDispatchingItemsChanged();
            }

         }

         return;
      case 9:
         FloatingTimeService service = (FloatingTimeService)this.target;
         // Refreshes the time and reschedules itself every 1000 ms unconditionally.
         service.updateTime();
         service.handler.postDelayed(this, 1000L);
         return;
      case 10:
         j1.AppDialogFragment dialogFragment = (j1.AppDialogFragment)this.target;
         // Forwards the fragment's dialog to its dismiss listener.
         dialogFragment.dismissListener.onDismiss(dialogFragment.dialog);
         return;
      case 11:
         HomeFragmentBase fragment = (HomeFragmentBase)this.target;
         // The postponed enter transition is only started once the fragment has a view.
         if (fragment.fragmentView != null) {
            fragment.startPostponedEnterTransition();
         }

         return;
      case 12:
         ((androidx.fragment.app.FragmentManager)this.target).executePendingTransactions();
         return;
      case 13:
         DropDownListView dropDownList = (DropDownListView)this.target;
         // Clears the pending hover runnable reference before the drawable state is refreshed.
         dropDownList.resolveHoverRunnable = null;
         dropDownList.drawableStateChanged();
         return;
      case 14:
         SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete)this.target;
         androidx.appcompat.widget.SearchInternals.showSoftInputIfNecessary(autoComplete);
         return;
      case 15:
         ((Toolbar)this.target).showOverflowMenu();
         return;
      case 16:
         // Background priority, so this wrapped work yields to UI threads.
         android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
         ((Runnable)this.target).run();
         return;
      case 17:
         y5.ActiveResources activeResources = (y5.ActiveResources)this.target;
         // getClass here only forces a NullPointerException when target is null.
         activeResources.getClass();

         // Runs on its own thread, blocking on the reference queue, until the thread is
         // interrupted; the interrupt is kept and the loop ends.
         while(true) {
            try {
               activeResources.cleanupActiveReference((q6.ResourceWeakReference)((ReferenceQueue)activeResources.resourceReferenceQueue).remove());
            } catch (InterruptedException interrupted) {
               Thread.currentThread().interrupt();
               return;
            }
         }
      case 18:
         r.FingerprintDialogFragment fingerprintFragment = (r.FingerprintDialogFragment)this.target;
         Context context = fingerprintFragment.dialogContext();
         // Without a dialog context the state and message are left unchanged and only a warning is
         // logged.
         if (context == null) {
            Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
            return;
         }

         // The state is set before the help message, and the message comes from the dialog
         // context's resources.
         fingerprintFragment.viewModel.setFingerprintDialogState(1);
         String touchSensorMessage = context.getString(R.string.fingerprint_dialog_touch_sensor);
         fingerprintFragment.viewModel.setFingerprintDialogHelpMessage(touchSensorMessage);
         return;
      case 19:
         r5.Poller poller = (r5.Poller)this.target;
         r5.Poller.poll(poller);
         // Reschedules every 5 s only while poller.keepPolling stays true.
         if (poller.keepPolling) {
            poller.handler.postDelayed(this, 5000L);
            return;
         }
         break;
      case 20:
         ((w1.BindablePreferenceFragment)this.target).bindPreferences();
         return;
      case 21:
         ViewGroup list = ((w1.ListPreferenceFragment)this.target).list;
         // Reports the list itself as a focusable view to its own hierarchy.
         list.focusableViewAvailable(list);
         return;
      case 22:
         ((w1.PreferenceGroupAdapter)this.target).updatePreferences();
         return;
      case 23:
         HomeFragment homeFragment = (HomeFragment)this.target;
         if (homeFragment.hasView()) {
            RecyclerView.Adapter adapter = homeFragment.binding.recyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() != 0) {
               // Advances with wrap-around: with 3 items and selectedIndex 2, (2 + 1) % 3 gives 0.
               int nextPosition = (homeFragment.selectedIndex + 1) % adapter.getItemCount();
               homeFragment.selectedIndex = nextPosition;
               RecyclerView recyclerView = homeFragment.binding.recyclerView;
               // Smooth scrolling is skipped while the RecyclerView's layout is suppressed, but the
               // next tick is still scheduled.
               if (!recyclerView.isLayoutSuppressed()) {
                  RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                  if (layoutManager == null) {
                     Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                  } else {
                     recyclerView.smoothScrollToPosition(nextPosition);
                  }
               }

               // Rescheduled every 5000 ms only while the fragment has a view and a non-empty
               // adapter; otherwise the break ends the ticks.
               homeFragment.handler.postDelayed(this, 5000L);
               return;
            }
         }
         break;
      case 24:
         this.fetchDrawables();
         return;
      case 25:
         y0.ListViewAutoScrollHelper autoScroller = (y0.ListViewAutoScrollHelper)this.target;
         DropDownListView scrollTarget = autoScroller.target;
         y0.ClampedScroller scroller = autoScroller.scroller;
         if (autoScroller.animating) {
            // A reset starts the ramp at the current time; stopTime -1 means no stop has been
            // requested yet.
            if (autoScroller.needsReset) {
               autoScroller.needsReset = false;
               long startTime = AnimationUtils.currentAnimationTimeMillis();
               scroller.startTime = startTime;
               scroller.stopTime = -1L;
               scroller.deltaTime = startTime;
               scroller.stopValue = 0.5F;
            }

            // Animation ends once a requested stop is older than its ramp-down time, or
            // shouldAnimate() says no; animating becomes false and the task is not posted again.
            if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.effectiveRampDown || !autoScroller.shouldAnimate()) {
               autoScroller.animating = false;
               return;
            }

            // A single ACTION_CANCEL is sent to the list so the ongoing touch does not fire a
            // click while it auto-scrolls.
            if (autoScroller.needsCancel) {
               autoScroller.needsCancel = false;
               long eventTime = SystemClock.uptimeMillis();
               MotionEvent cancelEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
               scrollTarget.onTouchEvent(cancelEvent);
               cancelEvent.recycle();
            }

            // deltaTime is zero only when the scroller has never been started.
            if (scroller.deltaTime == 0L) {
               throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            long now = AnimationUtils.currentAnimationTimeMillis();
            float rampValue = scroller.getValueAt(now);
            long elapsed = now - scroller.deltaTime;
            scroller.deltaTime = now;
            // The factor 4r - 4r², which is 4r(1 - r), peaks at 1.0 when rampValue is 0.5 and
            // drops to 0 at 0 and 1; 16 ms elapsed at rampValue 0.5 scrolls 16 × targetVelocity,
            // truncated toward zero by the int cast.
            int scrollDelta = (int)(elapsed * (rampValue * 4.0F + -4.0F * rampValue * rampValue) * scroller.targetVelocity);
            autoScroller.targetList.scrollListBy(scrollDelta);
            // Posts itself for the next animation frame, giving one scroll step per frame while
            // animating.
            scrollTarget.postOnAnimation(this);
            return;
         }
         break;
      case 26:
         WifiFragment wifiFragment = (WifiFragment)this.target;
         if (wifiFragment.isAdded()) {
            long timerStart = wifiFragment.sessionPreferences.prefs.getLong("start_timer", 0L);
            // A missing "start_timer" value reads as 0, and 0 or a negative value stops the
            // ticking through the break below.
            if (timerStart > 0L) {
               // Whole seconds since the start: 3725 s gives 1 hour, 2 minutes and 5 seconds,
               // shown as "01:02:05".
               long elapsedSeconds = (System.currentTimeMillis() - timerStart) / 1000L;
               long hours = elapsedSeconds / 3600L;
               long minutes = elapsedSeconds % 3600L / 60L;
               long seconds = elapsedSeconds % 60L;
               TextView timerText = wifiFragment.binding.timerText;
               timerText.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
               wifiFragment.handler.postDelayed(this, 1000L);
               return;
            }
         }
         break;
      case 27:
         z1.FastScroller fastScroller = (z1.FastScroller)this.target;
         ValueAnimator hideAnimator = fastScroller.showHideAnimator;
         int animationState = fastScroller.animationState;
         // Only states 1 and 2 start a fade; state 1 first cancels the running animator, and any
         // other state returns without change.
         if (animationState != 1) {
            if (animationState != 2) {
               return;
            }
         } else {
            hideAnimator.cancel();
         }

         fastScroller.animationState = 3;
         // Fades from the current animated value to 0 over 500 ms, with animationState set to 3
         // beforehand.
         hideAnimator.setFloatValues(((Float)hideAnimator.getAnimatedValue()).floatValue(), 0.0F);
         hideAnimator.setDuration(500);
         hideAnimator.start();
         break;
      default:
         // Every kind without its own case lands here.
         androidx.recyclerview.widget.StaggeredInternals.checkForGaps((StaggeredGridLayoutManager)this.target);
         return;
      }

   }
}

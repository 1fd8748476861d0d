/*
 * Handles button presses from the Wi-Fi dialogs by action code: 0 logs out, 1 removes the
 * auto-logout limit, and any other code opens the system exact-alarm permission page for this app.
 * Logout clears pending view model work and the stored session first. If a valid session is still
 * held in memory, it then runs a background session task, and both its success and its failure end
 * in clearSession on the main thread; with no valid session, clearSession runs at once.
 */
package app.wifi.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.lifecycle.ValueLiveData;

import com.minobex.simple.ui.wifi.WifiFragment;

import app.elvetix.ElvetixSession;
import app.elvetix.ElvetixSessionStore;
import app.elvetix.ElvetixSessionTask;

import background.WorkSchedulers;

import common.Single;

import disposables.DisposableSet;

import ha.Scheduler;

import mainthread.MainSchedulers;

import observers.CallbackObserver;

import single.CallableSingle;
import single.ScheduledObserver;

public final class WifiDialogListener implements DialogInterface.OnClickListener {

    public final WifiFragment fragment;
    public final int action;

    public WifiDialogListener(WifiFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                final WifiViewModel viewModel = fragment.viewModel;
                ValueLiveData uiState = viewModel.uiState;
                // Presses while the state is LOADING are ignored, so a logout does not start on
                // top of a running request.
                if (uiState.getValue() == WifiState.LOADING) return;

                // Pending work is cleared and the stored session is removed before the task runs,
                // so the local logout holds even if the task fails.
                viewModel.disposable.clear();
                ElvetixSessionStore.clear(viewModel.c());
                ElvetixSession storedSession = (ElvetixSession) viewModel.currentSession.getValue();

                if (storedSession != null && storedSession.isValid()) {
                    uiState.setValue(WifiState.LOADING);
                    DisposableSet disposables = viewModel.disposables;
                    ElvetixSessionTask task = new ElvetixSessionTask(viewModel.holder, storedSession, 0);
                    Single single = new CallableSingle(task).subscribeOn(WorkSchedulers.BACKGROUND);
                    Scheduler mainScheduler = MainSchedulers.mainThread();
                    CallbackObserver observer = new CallbackObserver(
                            new ViewModelCallback(viewModel, 8),  //onSuccess
                            new ViewModelCallback(viewModel, 9) //onError
                    );
                    // Subscribes the observer so that results are delivered on the main scheduler
                    try {
                        // A NullPointerException is rethrown unchanged. Any other Throwable goes
                        // through throwIfFatal first and, if that does not throw, is wrapped as
                        // the cause of a new NullPointerException.
                        single.subscribeActual(new ScheduledObserver(observer, mainScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        util.CommonUtils.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                    // The observer is registered in the view model's disposables set, which ties
                    // its lifetime to that set.
                    disposables.add(observer);
                } else {
                    viewModel.clearSession();
                }
                break;
            }

            case 1: {
                fragment.clearLogoutLimit();
                break;
            }

            default: {
                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                intent.setData(Uri.parse("package:" + fragment.requireContext().getPackageName()));
                fragment.startActivity(intent);
                break;
            }
        }
    }
}

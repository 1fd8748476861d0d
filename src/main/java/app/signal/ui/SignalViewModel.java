/*
 * Gives the signal screen LiveData for the current cell and the neighbour cells, and manages
 * telephony listening. With the needed permissions, startListening registers through the
 * TelephonyManager: a TelephonyCallback on API 31 and above, a PhoneStateListener below that. Both
 * feed the same ListenerDispatcher. Without permissions it posts a null cell and an empty list.
 * Either way it posts refreshRunnable to the main handler. stopListening, which onCleared also
 * calls, unregisters whichever listener is stored and removes pending refreshes.
 */
package app.signal.ui;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.lifecycle.MutableValueLiveData;

import java.util.ArrayList;

import app.listeners.ListenerDispatcher;
import app.tasks.DispatchTask;
import app.signal2.ModernSignalCallback;
import app.signal2.SignalMonitor;
import app.signal2.SignalStateListener;

public class SignalViewModel extends androidx.lifecycle.AndroidViewModel {
    public final MutableValueLiveData signalLiveData = new MutableValueLiveData();
    public final MutableValueLiveData cellsLiveData = new MutableValueLiveData();
    /**
     * Bound to the main looper, so refreshRunnable runs on the UI thread.
     */
    public final Handler handler;
    public final ListenerDispatcher phoneStateCallback;
    public final DispatchTask refreshRunnable;
    public final SignalMonitor telephonyReader;

    public SignalViewModel(Application application) {
        super(application);
        this.handler = new Handler(Looper.getMainLooper());
        // The dispatcher is built with this view model as its target. The no-permission branch
        // reads that target back.
        this.phoneStateCallback = new ListenerDispatcher(9, this);
        this.refreshRunnable = new DispatchTask(7, this);
        this.telephonyReader = new SignalMonitor(application);
    }

    @Override // androidx.lifecycle.AndroidViewModel
    public final void onCleared() {
        stopListening();
    }

    public final void startListening() {
        SignalMonitor signalMonitor = this.telephonyReader;
        TelephonyManager telephonyManager = signalMonitor.telephonyManager;
        if (signalMonitor.hasPhoneAndLocationPermission()) {
            ListenerDispatcher listenerDispatcher = this.phoneStateCallback;
            signalMonitor.requestCellUpdate(listenerDispatcher);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                signalMonitor.telephonyCallback = new ModernSignalCallback(signalMonitor, listenerDispatcher);
                // Callbacks are delivered on the main executor of the monitor's context.
                telephonyManager.registerTelephonyCallback(signalMonitor.context.getMainExecutor(), signalMonitor.telephonyCallback);
            } else {
                SignalStateListener signalStateListener = new SignalStateListener(signalMonitor, listenerDispatcher);
                signalMonitor.cellListener = signalStateListener;
                // One listener receives both signal-strength and cell-info changes.
                telephonyManager.listen(signalStateListener,
                        PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CELL_INFO);
            }
        } else {
            // postValue can be called from any thread. Observers receive a null cell and an empty
            // neighbour list.
            ArrayList noCells = new ArrayList();
            SignalViewModel viewModel = (SignalViewModel) this.phoneStateCallback.target;
            viewModel.signalLiveData.postValue(null);
            viewModel.cellsLiveData.postValue(noCells);
        }
        // Posted in both branches, so a refresh is scheduled even without permissions.
        this.handler.post(this.refreshRunnable);
    }

    public final void stopListening() {
        SignalMonitor signalMonitor = this.telephonyReader;
        TelephonyManager telephonyManager = signalMonitor.telephonyManager;
        SignalStateListener signalStateListener = signalMonitor.cellListener;
        if (signalStateListener != null) {
            // Passing LISTEN_NONE to listen() unregisters the listener.
            telephonyManager.listen(signalStateListener, PhoneStateListener.LISTEN_NONE);
            signalMonitor.cellListener = null;
        }
        ModernSignalCallback modernSignalCallback = signalMonitor.telephonyCallback;
        // The API check is needed because unregisterTelephonyCallback exists only from API 31.
        // Clearing the stored fields keeps a second stopListening call from unregistering again.
        if (modernSignalCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyManager.unregisterTelephonyCallback(modernSignalCallback);
            signalMonitor.telephonyCallback = null;
        }
        // Removes a refresh that is still queued, so nothing runs after the view model is cleared.
        this.handler.removeCallbacks(this.refreshRunnable);
    }
}

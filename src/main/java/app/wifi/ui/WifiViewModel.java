package app.wifi.ui;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ValueLiveData;

import app.elvetix.ElvetixSession;
import app.elvetix.ElvetixSessionStore;
import app.elvetix.ElvetixSessionTask;
import app.signal.TaggedHolder;
import background.WorkSchedulers;
import disposables.DisposableSet;
import mainthread.MainSchedulers;
import observers.CallbackObserver;
import single.CallableSingle;
import single.ScheduledObserver;

/**
 * State of the Wi-Fi screen: UI state, error message, current session, time left and account
 * info, and the portal work started for it. Some values are read under two names by the screen's
 * classes (state/uiState, session/currentSession, account/accountInfo, repository/holder).
 */
public final class WifiViewModel extends AndroidViewModel {

    public final ValueLiveData uiState = new ValueLiveData();
    /**
     * Same object as uiState, not a copy. Setting either one reaches the observers of both names.
     */
    public final ValueLiveData state = uiState;
    public final ValueLiveData errorMessage = new ValueLiveData();
    /** The open ElvetixSession, or null. */
    public final ValueLiveData currentSession = new ValueLiveData();
    public final ValueLiveData session = currentSession;
    /** Time left as H:MM:SS. */
    public final ValueLiveData availableTime = new ValueLiveData();
    /** ElvetixAccountInfo of the account. */
    public final ValueLiveData accountInfo = new ValueLiveData();
    public final ValueLiveData account = accountInfo;

    /** Portal client holder that the tasks use. */
    public final TaggedHolder repository;
    public final TaggedHolder holder;

    /** Login, account and session requests. */
    public final DisposableSet disposables = new DisposableSet();
    /** Time-left refreshes; cleared before a logout. */
    public final DisposableSet disposable = new DisposableSet();

    public WifiViewModel(Application application) {
        super(application);
        repository = new TaggedHolder((Context) application);
        // The same holder as repository, so the tasks and the screen share one portal client.
        holder = repository;
    }

    /** getApplication. */
    public Application c() {
        return getApplication();
    }

    public Context getAppContext() {
        return getApplication().getApplicationContext();
    }

    /** Publishes the session, shows the screen as connected and asks for the time left. */
    public void setSession(ElvetixSession session) {
        currentSession.setValue(session);
        // CONNECTED is set even for a null or invalid session; only the time-left request is
        // skipped then.
        uiState.setValue(WifiState.CONNECTED);
        if (session != null && session.isValid()) {
            queryTime(session, new ViewModelCallback(this, 1), new ViewModelCallback(this, 7));
        }
    }

    /** Forgets the session locally; the screen goes back to the login form. */
    public void clearSession() {
        // Pending time-left requests are dropped first, before the stored session and the shown
        // time are cleared.
        disposable.clear();
        ElvetixSessionStore.clear(c());
        currentSession.setValue(null);
        availableTime.setValue(null);
        uiState.setValue(WifiState.DISCONNECTED);
    }

    /**
     * Refresh button of the session panel (WifiClickListener action 3): asks the portal again for
     * the time left; observers are told even when it did not change.
     */
    public void refreshAvailableTime() {
        // Reads whatever session is published, which may be null; no validity check is made here.
        queryTime((ElvetixSession) currentSession.getValue(), new ViewModelCallback(this, 6), new ViewModelCallback(this, 7));
    }

    private void queryTime(ElvetixSession session, ViewModelCallback onTime, ViewModelCallback onError) {
        CallbackObserver observer = new CallbackObserver(onTime, onError);
        // The task runs on the background scheduler and its result is delivered on the main
        // thread, where the screen's values are set.
        new CallableSingle(new ElvetixSessionTask(repository, session, 1))
                .subscribeOn(WorkSchedulers.BACKGROUND)
                .subscribeActual(new ScheduledObserver(observer, MainSchedulers.mainThread()));
        // Kept in disposable so that clearSession and onCleared can stop it.
        disposable.add(observer);
    }

    @Override
    public void onCleared() {
        Log.d("WifiViewModel", "onCleared");
        // Both sets are disposed so that no login, account or time request outlives this model.
        disposables.dispose();
        disposable.dispose();
        super.onCleared();
    }
}

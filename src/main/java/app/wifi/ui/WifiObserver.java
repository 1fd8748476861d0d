/*
 * Applies Wi-Fi view model changes to the fragment's views, with one observer per LiveData chosen
 * by a kind code: 0 for the UI state, 1 for messages, 2 for the current session, 3 for the
 * available time, and any other for account info. Every branch returns when the fragment's binding
 * is null, so updates that arrive after the views are gone are dropped. CONNECTED starts the
 * session timer and may schedule an auto-logout, and DISCONNECTED undoes both. The time branch
 * also copies the value to the floating service and to the saved credential list.
 */
package app.wifi.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.lifecycle.Observer;

import com.minobex.simple.ui.wifi.WifiFragment;
import com.minobex.simple.utils.wifi.services.FloatingTimeService;

import java.util.ArrayList;

import app.binding.WifiBinding;
import app.credentials.CredentialStore;
import app.account2.Account;
import app.elvetix.ElvetixAccountInfo;
import app.elvetix.ElvetixSession;
import app.tasks.DispatchTask;
import w1.DefaultPreferencesName;

public final class WifiObserver implements Observer {

    /**
     * Selects the value type that onChanged casts to; pairing a kind with the wrong LiveData
     * throws ClassCastException.
     */
    public final int kind;
    public final WifiFragment fragment;

    public WifiObserver(WifiFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {

            case 0: {
                WifiState state = (WifiState) t;
                final WifiBinding b = fragment.binding;
                final DispatchTask timerRunnable = fragment.pollRunnable;
                final Handler timerHandler = fragment.handler;

                if (b == null) return;

                Log.d("WifiFragment", "uiState → " + state);

                switch (state) {

                    case IDLE: {
                        fragment.showSessionPanel();
                        fragment.setLoading(false);
                        fragment.fillFromSavedAccount();
                        break;
                    }

                    case ERROR: {
                        // ERROR only clears both busy indicators and leaves the visible panel as
                        // it is.
                        fragment.setLoading(false);
                        fragment.setLogoutButtonsBusy(false);
                        break;
                    }

                    case DISCONNECTED: {
                        fragment.loginInProgress = false;

                        // Stopping the timer runnable and removing start_timer and running from
                        // the session preferences reverses what CONNECTED wrote, so the timer does
                        // not resume from an old start time.
                        timerHandler.removeCallbacks(timerRunnable);

                        fragment.sessionPreferences.prefs.edit().remove("start_timer").apply();
                        fragment.sessionPreferences.prefs.edit().putBoolean("running", false).apply();

                        lc.AuthenticationCallback.cancelAutoLogout(fragment.requireContext());

                        b.timerText.setText("00:00:00");

                        fragment.clearLogoutLimit();
                        fragment.setLogoutButtonsBusy(false);
                        fragment.showSessionPanel();
                        fragment.setLoading(false);
                        fragment.fillFromSavedAccount();
                        fragment.showSnackbar("Sesión cerrada correctamente");

                        break;
                    }

                    case LOADING: {
                        // LOADING shows progress on the logout buttons when the session panel is
                        // visible, and through setLoading otherwise.
                        if (b.sessionPanel.getVisibility() == View.VISIBLE) {
                            fragment.setLogoutButtonsBusy(true);
                        } else {
                            fragment.setLoading(true);
                        }
                        break;
                    }

                    case CONNECTED: {
                        fragment.setLoading(false);
                        fragment.setLogoutButtonsBusy(false);
                        b.primaryButton.setEnabled(true);
                        b.secondaryButton.setEnabled(true);

                        // The panel swap is animated only when coming from the login form. The
                        // login panel fades out and slides 80 px left over 240 ms, then
                        // WifiRunnable code 2 hides it and resets its alpha and translation.
                        // Meanwhile the session panel starts at alpha 0 and 80 px to the right and
                        // slides in.
                        if (b != null && b.sessionPanel.getVisibility() != View.VISIBLE) {
                            b.loginPanel.animate()
                                    .alpha(0f)
                                    .translationX(-80f)
                                    .setDuration(240L)
                                    .setInterpolator(new FastOutLinearInInterpolator())
                                    .withEndAction(new WifiRunnable(fragment, 2))
                                    .start();

                            b.sessionPanel.setAlpha(0f);
                            b.sessionPanel.setTranslationX(80f);
                            b.sessionPanel.setVisibility(View.VISIBLE);
                            b.sessionPanel.animate()
                                    .alpha(1f)
                                    .translationX(0f)
                                    .setDuration(240L)
                                    .setInterpolator(new FastOutLinearInInterpolator())
                                    .start();
                        }

                        // loginInProgress marks the connection for the floating-timer button.
                        fragment.loginInProgress = true;

                        long now = System.currentTimeMillis();
                        // Each CONNECTED event writes a new start time, restarting the elapsed
                        // timer from now. The runnable is removed before it is posted, so only one
                        // copy is queued.
                        fragment.sessionPreferences.prefs.edit().putLong("start_timer", now).apply();
                        fragment.sessionPreferences.prefs.edit().putBoolean("running", true).apply();

                        timerHandler.removeCallbacks(timerRunnable);
                        timerHandler.post(timerRunnable);

                        Context ctx = fragment.requireContext();
                        SharedPreferences appPrefs = ctx.getSharedPreferences(
                                DefaultPreferencesName.of(ctx),
                                Context.MODE_PRIVATE
                        );
                        boolean globalAlarmActive = appPrefs.getBoolean(
                                "auto_logout_alarm_active",
                                false
                        );
                        long globalAlarmAt = appPrefs.getLong(
                                "auto_logout_at",
                                0L
                        );
                        // An alarm already recorded as active with a future time is kept, so
                        // reconnecting does not push the logout time back. Otherwise a new one is
                        // set for now plus the stored duration, but only when the feature is on
                        // and the duration is positive; a 90-minute limit gives now + 5,400,000
                        // ms.
                        boolean globalAlarmStillValid = globalAlarmActive
                                && globalAlarmAt > System.currentTimeMillis();
                        if (!globalAlarmStillValid) {
                            Context c = fragment.requireContext();
                            SharedPreferences prefs = c.getSharedPreferences(
                                    DefaultPreferencesName.of(c),
                                    Context.MODE_PRIVATE
                            );
                            long ms = prefs.getLong("auto_logout_duration_millis", 0L);
                            boolean enabled = prefs.getBoolean(
                                    "auto_logout_feature_enabled",
                                    false
                            );
                            if (enabled && ms > 0L) {
                                long scheduledAt = System.currentTimeMillis() + ms;
                                lc.AuthenticationCallback.scheduleAutoLogout(c, scheduledAt);
                            }
                        }

                        break;
                    }

                } //Switch state
                break;
            }

            case 1: {
                final String message = (String) t;
                final WifiBinding b = fragment.binding;

                // Null or empty messages are ignored. While the login form is visible, the text
                // goes into the inline info panel, which fades in over 180 ms only if it was
                // hidden; otherwise the message is shown as a snackbar.
                if (b != null && message != null && !message.isEmpty()) {
                    if (b.loginPanel.getVisibility() == View.VISIBLE) {
                        if (b != null) {
                            b.infoText.setText(message);
                            if (b.infoPanel.getVisibility() != View.VISIBLE) {
                                b.infoPanel.setAlpha(0f);
                                b.infoPanel.setVisibility(View.VISIBLE);
                                b.infoPanel.animate()
                                        .alpha(1f)
                                        .setDuration(180L)
                                        .start();
                            }
                        }
                    } else {
                        fragment.showSnackbar(message);
                    }
                }
                break;
            }

            case 2: {
                final ElvetixSession session = (ElvetixSession) t;
                final WifiBinding b = fragment.binding;

                if (b == null) return;

                if (session != null) {
                    String u = session.username;
                    if (u != null) {
                        u.isEmpty();
                    }
                }
                // Only a non-null username is kept, so a session without one leaves the last known
                // username in place for the credential update in the time branch.
                if (session != null) {
                    String username = session.username;
                    if (username != null) {
                        fragment.lastUsername = username;
                    }
                }
                break;
            }

            case 3: {
                final String time = (String) t;
                final WifiBinding binding = fragment.binding;

                if (binding == null) return;

                // Any new time value, including null, ends the busy state set by the refresh
                // button and re-enables both buttons.
                fragment.setLogoutButtonsBusy(false);
                binding.primaryButton.setEnabled(true);
                binding.secondaryButton.setEnabled(true);

                // Null is shown as --:--:-- both on screen and in the floating service's text,
                // when that service instance and its view exist.
                binding.availableTimeText.setText(time != null ? time : "--:--:--");

                FloatingTimeService svc = FloatingTimeService.instance;
                if (svc != null && svc.timeText != null) {
                    svc.timeText.setText(time != null ? time : "--:--:--");
                }

                // The first saved credential whose name matches the last username, ignoring case
                // and the username's surrounding spaces, is replaced with the same name and
                // password plus the new time. The whole list is then saved. The method returns
                // after that match, or after scanning with none.
                if (time != null && fragment.lastUsername != null) {
                    // Stores the new available time on the matching saved credential
                    Context context = fragment.requireContext();
                    String username = fragment.lastUsername;
                    if (username != null && !username.trim().isEmpty()) {
                        try {
                            ArrayList list = CredentialStore.load(context);
                            for (int index = 0; index < list.size(); index++) {
                                Account credential = (Account) list.get(index);
                                if (credential.name.equalsIgnoreCase(username.trim())) {
                                    list.set(index, new Account(credential.name, credential.password, time));
                                    CredentialStore.save(context, list);
                                    Log.d("ElvetixCredentialStore", "updateAvailableTime: " + username + " → " + time);
                                    return;
                                }
                            }
                            return;
                        } catch (Exception e) {
                            Log.e("ElvetixCredentialStore", "updateAvailableTime error", e);
                        }
                    }
                }
                break;
            }

            default: {
                ElvetixAccountInfo info = (ElvetixAccountInfo) t;
                final WifiBinding b = fragment.binding;

                if (b == null) return;
                if (info == null) return;

                // Account info with neither balance nor status is ignored, so the previous text
                // stays. Otherwise only the balance is shown, as an empty string when it is null.
                String balance = info.balance;
                String status = info.status;

                if ((balance == null || balance.isEmpty()) &&
                        (status == null || status.isEmpty())) return;

                b.balanceText.setText("Saldo: " + (balance != null ? balance : ""));
                break;
            }
        }
    }
}

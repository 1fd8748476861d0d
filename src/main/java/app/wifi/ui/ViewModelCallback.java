/*
 * Routes the results and errors of the Wi-Fi view model's background work back into its LiveData
 * fields, using an action code fixed at construction. The success paths handle account info,
 * available time, login results and logout. The error paths turn a Throwable into the ERROR or
 * IDLE state, some with a message. The String constructor ignores its text and always selects code
 * 4, the login result handler, and code 8 and any unknown code both clear the session.
 */
package app.wifi.ui;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.ValueLiveData;

import app.elvetix.ElvetixAccountInfo;
import app.elvetix.ElvetixResult;
import app.elvetix.ElvetixSessionStore;

public final class ViewModelCallback implements ka.Consumer {

    public final WifiViewModel viewModel;
    /**
     * Action code that picks the branch in accept. The object passed in must have the type that
     * branch casts to, or a ClassCastException is thrown.
     */
    public final int action;

    public ViewModelCallback(WifiViewModel viewModel, String text) {
        this.action = 4;
        this.viewModel = viewModel;
    }

    public ViewModelCallback(WifiViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object object) {
        switch (action) {
            case 0: {
                ElvetixAccountInfo info = (ElvetixAccountInfo) object;
                // The state is reset to IDLE first, so an empty result then moves it from IDLE to
                // ERROR, while a valid result leaves it at IDLE.
                viewModel.uiState.setValue(WifiState.IDLE);

                // A result counts as empty when it is null or when balance and status are both
                // null or empty; type and expiry alone are not enough.
                if (info == null
                        || (
                        (info.balance == null || info.balance.isEmpty()) &&
                                (info.status == null || info.status.isEmpty())
                )) {
                    viewModel.errorMessage.setValue(
                            "No se pudo obtener la información de la cuenta."
                    );
                    viewModel.uiState.setValue(WifiState.ERROR);
                    break;
                }

                viewModel.accountInfo.setValue(info);

                Application application = viewModel.c();

                try {
                    SharedPreferences prefs = ElvetixSessionStore.openPrefs(application);
                    // Nulls are written as empty strings, so the session check later finds
                    // non-null balance and status and rebuilds a record from this cache.
                    prefs.edit()
                            .putString("saldo", info.balance != null ? info.balance : "")
                            .putString("estado", info.status != null ? info.status : "")
                            .putString("tipo", info.type != null ? info.type : "")
                            .putString("expiracion", info.expiry != null ? info.expiry : "")
                            .apply();
                    Log.d("ElvetixSessionStore", "saveAccountInfo: " + info);
                } catch (Exception e) {
                    Log.e("ElvetixSessionStore", "saveAccountInfo error", e);
                }
                break;
            }

            case 1: {
                final String time = (String) object;
                viewModel.availableTime.setValue(time);
                break;
            }

            case 2: {
                final Throwable throwable = (Throwable) object;
                viewModel.uiState.setValue(WifiState.ERROR);
                viewModel.errorMessage.setValue("Error: " + throwable.getMessage());
                break;
            }

            case 3: {
                final Throwable throwable = (Throwable) object;
                // A failed session check is only logged and falls back to IDLE without an error
                // message, unlike code 2.
                Log.e("WifiViewModel", "checkExistingSession error", throwable);
                viewModel.uiState.setValue(WifiState.IDLE);
                break;
            }

            case 4: {
                ElvetixResult result = (ElvetixResult) object;
                Log.d("WifiViewModel", "login result: " + result);

                // A connected result with a valid session is saved with the current time and then
                // set. A connected result without a valid session still reaches setSession, with
                // null. Any other result becomes ERROR with the result's own message.
                if (result.isConnected()
                        && result.session != null
                        && result.session.isValid()) {
                    Application application = viewModel.c();
                    ElvetixSessionStore.save(
                            application,
                            result.session,
                            System.currentTimeMillis()
                    );
                    viewModel.setSession(result.session);
                } else if (result.isConnected()) {
                    Log.w("WifiViewModel", "fetchSessionAfterLogin: login OK pero sin UUID → CONNECTED sin session");
                    viewModel.setSession(null);
                } else {
                    viewModel.uiState.setValue(WifiState.ERROR);
                    viewModel.errorMessage.setValue(result.message);
                }
                break;
            }

            case 5: {
                final Throwable throwable = (Throwable) object;
                Log.e("WifiViewModel", "login unexpected error", throwable);
                viewModel.uiState.setValue(WifiState.ERROR);
                viewModel.errorMessage.setValue("Error inesperado: " + throwable.getMessage());
                break;
            }

            case 6: {
                final String time = (String) object;
                ValueLiveData timeState = viewModel.availableTime;
                // Clears the value first so that observers are notified even when it is unchanged
                if (time.equals((String) timeState.getValue())) {
                    timeState.setValue(null);
                }
                timeState.setValue(time);
                break;
            }

            case 7: {
                final Throwable throwable = (Throwable) object;
                Log.w("WifiViewModel", "refreshAvailableTime error: " + throwable.getMessage());
                // On refresh failure the current value is set again rather than cleared, so the
                // last known time stays in place.
                viewModel.availableTime.setValue((String) viewModel.availableTime.getValue());
                break;
            }

            case 8: {
                viewModel.clearSession();
                break;
            }

            default: {
                viewModel.clearSession();
                break;
            }
        }
    }
}

/*
 * Handles the outcome of checking a stored session. If the result reports a connection, it reloads
 * cached account fields from the encrypted preferences, publishes them to the view model's account
 * info and then sets the session. Otherwise it clears the stored session and moves the UI state to
 * IDLE.
 */
package app.wifi.ui;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.ValueLiveData;

import app.elvetix.ElvetixAccountInfo;
import app.elvetix.ElvetixResult;
import app.elvetix.ElvetixSession;
import app.elvetix.ElvetixSessionStore;

public final class SessionCheckCallback implements ka.Consumer {

    public final WifiViewModel viewModel;
    public final ElvetixSession session;

    public SessionCheckCallback(WifiViewModel viewModel, ElvetixSession session) {
        this.viewModel = viewModel;
        this.session = session;
    }

    @Override
    public void accept(Object result) {
        ElvetixResult r = (ElvetixResult) result;

        if (r.isConnected()) {
            Log.d("WifiViewModel", "checkExistingSession: sesión válida → CONNECTED");
            ValueLiveData accountInfoState = viewModel.accountInfo;
            Application application = viewModel.c();
            ElvetixAccountInfo info = null;
            try {
                i2.EncryptedSharedPreferences prefs = ElvetixSessionStore.openPrefs(application);
                String saldo = prefs.getString("saldo", null);
                String status = prefs.getString("estado", null);
                String type = prefs.getString("tipo", null);
                String expiry = prefs.getString("expiracion", null);
                // A cached record counts only if balance or status is non-null; otherwise info
                // stays null and observers receive null. The account-info callback saves missing
                // fields as empty strings, not null, so any record it wrote passes this check.
                if (saldo != null || status != null) {
                    info = new ElvetixAccountInfo(saldo, status, type, expiry);
                }
            } catch (Exception e) {
                Log.e("ElvetixSessionStore", "loadAccountInfo error", e);
            }
            accountInfoState.setValue(info);
            viewModel.setSession(session);
        } else {
            Log.d("WifiViewModel", "checkExistingSession: sesión expirada → IDLE");
            ElvetixSessionStore.clear(viewModel.c());
            viewModel.uiState.setValue(WifiState.IDLE);
        }
    }
}

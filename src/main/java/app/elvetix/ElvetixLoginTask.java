/*
 * Runs one of two portal jobs when subscribed: kind 0 validates input and logs in, emitting an
 * ElvetixResult, while any other kind fetches account data and emits an ElvetixAccountInfo. Each
 * path reports every outcome, bad input and failures included, through onSuccess, so subscribers
 * always receive a value instead of an error.
 */
package app.elvetix;

import android.content.Context;
import android.util.Log;

import ha.SingleOnSubscribe;
import app.signal.TaggedHolder;
import u5.WifiBinder;

/**
 * Task de inicio de sesión (y obtención de estado de cuenta).
 */
public final class ElvetixLoginTask implements SingleOnSubscribe {

    public final TaggedHolder manager;
    public final String user, password;
    /**
     * 0 selects login; every other value selects the account query.
     */
    public final int kind;

    public ElvetixLoginTask(TaggedHolder manager, String user, String password, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.user = user;
        this.password = password;
    }

    @Override
    public void subscribe(pa.SingleEmitter emitter) {
        switch (kind) {
            case 0 ->{
                // The binder is released in the finally block on every exit, the early returns
                // included.
                var wifiBinder = new WifiBinder((Context) manager.primary);
                try {
                    // The username is validated and sent trimmed, while the password is sent
                    // exactly as typed, so its spaces count.
                    if (user == null || user.trim().isEmpty()) {
                        emitter.onSuccess(ElvetixResult.error("El usuario no puede estar vacío."));
                        return;
                    }
                    if (password == null || password.isEmpty()) {
                        emitter.onSuccess(ElvetixResult.error("La contraseña no puede estar vacía."));
                        return;
                    }
                    if (!manager.isWifiConnected()) {
                        emitter.onSuccess(ElvetixResult.networkError("No está conectado a una WiFi."));
                        return;
                    }
                    ElvetixResult result = ElvetixClient.login(user.trim(), password);
                    Log.d("ElvetixManager", "login result: " + result);
                    emitter.onSuccess(result);
                } catch (Exception e) {
                    Log.e("ElvetixManager", "login error", e);
                    if (emitter.get() != la.DisposableHelper.DISPOSED)
                        emitter.onSuccess(ElvetixResult.error(e.getMessage()));
                } finally {
                    wifiBinder.release();
                }
            }
            default ->{
                try {
                    if (user == null || user.trim().isEmpty()) {
                        // Bad input and a missing WiFi connection all yield an ElvetixAccountInfo
                        // with four null fields, so a subscriber must inspect the fields to tell
                        // failure from data.
                        emitter.onSuccess(new ElvetixAccountInfo(null, null, null, null));
                        return;
                    }
                    if (password.isEmpty()) {
                        emitter.onSuccess(new ElvetixAccountInfo(null, null, null, null));
                        return;
                    }
                    if (!manager.isWifiConnected()) {
                        emitter.onSuccess(new ElvetixAccountInfo(null, null, null, null));
                        return;
                    }
                    ElvetixAccountInfo info = ElvetixClient.getAccountInfo(user.trim(), password);
                    // getAccountInfo returns null on any failure, which is replaced by the same
                    // all-null object.
                    emitter.onSuccess(info == null ? new ElvetixAccountInfo(null, null, null, null) : info);
                } catch (Exception e) {
                    Log.e("ElvetixManager", "getAccountInfo error", e);
                    if (emitter.get() != la.DisposableHelper.DISPOSED)
                        emitter.onSuccess(new ElvetixAccountInfo(null, null, null, null));
                }
            }
        }
    }
}

/*
 * Runs one session-based portal job when subscribed, chosen by kind, and reports it only through
 * onSuccess: logout and the session check emit an ElvetixResult, the time query emits a String.
 * Each path creates a WifiBinder, calls acquire just before the portal request and release in
 * finally, so early returns release it too.
 */
package app.elvetix;

import android.content.Context;
import android.util.Log;

import ha.SingleOnSubscribe;
import app.signal.TaggedHolder;
import u5.WifiBinder;

/**
 * Task para operaciones que requieren una ElvetixSession ya existente:
 *  0. LOGOUT — cerrar sesión.
 *  1. TIME   — consultar tiempo disponible.
 *  otro. CHECK — verificar si la sesión sigue activa.
 */
public final class ElvetixSessionTask implements SingleOnSubscribe {

    public final TaggedHolder     manager;
    public final ElvetixSession     session;
    public final int          kind;

    public ElvetixSessionTask(TaggedHolder manager, ElvetixSession session, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.session     = session;
    }

    @Override
    public void subscribe(pa.SingleEmitter emitter) {
        // With arrow cases the position of default is irrelevant: 0 and 1 still reach their own
        // cases and every other kind runs the session check.
        switch (kind) {


            default -> {
                var wifiBinder = new WifiBinder((Context) manager.primary);
                try {
                    // Only the check path tests WiFi first; without it a code 7 result is emitted
                    // and the portal is never contacted.
                    if (!manager.isWifiConnected()) {
                        emitter.onSuccess(ElvetixResult.networkError("No está conectado a una WiFi."));
                        return;
                    }
                    wifiBinder.acquire();
                    ElvetixResult result = ElvetixClient.checkSession(session);
                    Log.d("ElvetixManager", "checkSession result: " + result);
                    emitter.onSuccess(result);
                } catch (Exception e) {
                    Log.e("ElvetixManager", "checkSession error", e);
                    if (emitter.get() != la.DisposableHelper.DISPOSED)
                        emitter.onSuccess(ElvetixResult.error(e.getMessage()));
                } finally {
                    wifiBinder.release();
                }
            }
            case 0 -> {
                var wifiBinder = new WifiBinder((Context) manager.primary);
                try {
                    // A session missing its username or UUID is reported as already logged out,
                    // with no request sent.
                    if (!session.isValid()) {
                        emitter.onSuccess(ElvetixResult.loggedOut());
                        return;
                    }
                    wifiBinder.acquire();
                    ElvetixResult result = ElvetixClient.logout(session);
                    Log.d("ElvetixManager", "logout result: " + result);
                    emitter.onSuccess(result);
                } catch (Exception e) {
                    Log.e("ElvetixManager", "logout error", e);
                    // Ante un error se asume la sesión cerrada
                    if (emitter.get() != la.DisposableHelper.DISPOSED) emitter.onSuccess(ElvetixResult.loggedOut());
                } finally {
                    wifiBinder.release();
                }
            }
            case 1 ->{
                var wifiBinder = new WifiBinder((Context) manager.primary);
                try {
                    if (session == null || !session.isValid()) {
                        // --:--:-- is the single placeholder for any time that cannot be obtained:
                        // invalid session, failed query or exception.
                        emitter.onSuccess("--:--:--");
                        return;
                    }
                    wifiBinder.acquire();
                    String time = ElvetixClient.queryAvailableTime(session);
                    emitter.onSuccess(time != null ? time : "--:--:--");
                } catch (Exception e) {
                    Log.w("ElvetixManager", "queryAvailableTime error", e);
                    if (emitter.get() != la.DisposableHelper.DISPOSED) emitter.onSuccess("--:--:--");
                } finally {
                    wifiBinder.release();
                }
            }
        }
    }
}

/*
 * Handles the result of an authentication prompt for LockAppActivity. Success sets the shared
 * static ServicelApp.unlocked flag and unlocks the activity. Selected errors finish the activity's
 * affinity group and clear that flag.
 */
package app.lock;

import com.minobex.simple.LockAppActivity;
import com.minobex.simple.ServicelApp;

import lc.AuthenticationCallback;

public final class LockCallback extends AuthenticationCallback {
    public final LockAppActivity activity;

    @Override // lc.AuthenticationCallback
    public final void onSucceeded() {
        ServicelApp.unlocked = true;
        this.activity.unlock();
    }

    @Override // lc.AuthenticationCallback
    public final void onError(int errorCode) {
        // Only these error codes close the app.
        if (errorCode == 13 || errorCode == 10 || errorCode == 5) {
            this.activity.finishAffinity();
            ServicelApp.unlocked = false;
        }
    }

    public LockCallback(LockAppActivity lockAppActivity) {
        this.activity = lockAppActivity;
    }
}

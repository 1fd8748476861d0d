package app.lock;

import com.minobex.simple.LockAppActivity;
import com.minobex.simple.ServicelApp;

import lc.d_2;

/**
 * Reacts to the outcome of an unlock prompt and updates the app-wide unlocked flag.
 */
public final class LockCallback extends d_2 {
    public final LockAppActivity activity;

    @Override // lc.d_2
    public final void t() {
        // The flag is set before unlock so code run by unlock already sees the app as unlocked.
        ServicelApp.unlocked = true;
        this.activity.unlock();
    }

    @Override // lc.d_2
    public final void s(int errorCode) {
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

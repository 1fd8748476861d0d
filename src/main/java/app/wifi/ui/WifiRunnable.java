/*
 * Deferred view cleanup for the Wi-Fi screen, run as a Runnable such as the end action of the
 * login panel's slide-out, and chosen by action code. Code 0 hides the info panel, and any other
 * unlisted code hides the error card. Codes 1 and 2 hide the session or login panel and restore
 * full alpha and zero translation, so the next show starts from a normal pose. Each binding branch
 * does nothing once the views are gone.
 */
package app.wifi.ui;

import android.view.View;

import com.minobex.simple.ui.wifi.WifiFragment;

import app.binding.WifiBinding;

public final class WifiRunnable implements Runnable {

    public final WifiFragment fragment;
    public final int action;

    public WifiRunnable(WifiFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                WifiBinding b = fragment.binding;
                if (b == null) break;
                b.infoPanel.setVisibility(View.GONE);
                break;
            }

            case 1: {
                final WifiBinding b = fragment.binding;
                if (b != null) {
                    b.sessionPanel.setVisibility(View.GONE);
                    b.sessionPanel.setAlpha(1f);
                    b.sessionPanel.setTranslationX(0f);
                }
                break;
            }

            case 2: {
                final WifiBinding b = fragment.binding;
                if (b != null) {
                    b.loginPanel.setVisibility(View.GONE);
                    b.loginPanel.setAlpha(1f);
                    b.loginPanel.setTranslationX(0f);
                }
                break;
            }

            default: {
                fragment.hideErrorCard();
                break;
            }
        }
    }
}

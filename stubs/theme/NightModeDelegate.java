// Stand-in for androidx.appcompat.app.AppCompatDelegate's night-mode switch under the name the
// theme screen uses (theme.NightModeDelegate).
package theme;

import androidx.appcompat.app.AppCompatDelegate;

public final class NightModeDelegate {
    private NightModeDelegate() {
    }

    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}

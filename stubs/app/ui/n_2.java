// Stand-in for androidx.activity.result.ActivityResultLauncher under its shortened name (app.ui.n_2):
// a thin wrapper that hands launch() to the real launcher the fragment registered.
package app.ui;

import androidx.activity.result.ActivityResultLauncher;

public final class n_2 {
    public final ActivityResultLauncher launcher;

    public n_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    /** launch: starts the contract with the given input. */
    public void launch(Object input) {
        launcher.launch(input);
    }
}

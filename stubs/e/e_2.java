// Stand-in for androidx.activity.result.ActivityResultLauncher (shortened name e.e_2): a thin
// wrapper of the real launcher.
package e;

import androidx.activity.result.ActivityResultLauncher;

public class e_2 {
    public final ActivityResultLauncher launcher;

    public e_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public void launch(Object input) {
        launcher.launch(input);
    }

    /** launch, under its shortened name. */
    public void a(Object input) {
        launcher.launch(input);
    }
}

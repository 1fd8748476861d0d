// Stand-in for androidx.activity.result.ActivityResultLauncher under the name the Wi-Fi tab uses
// (fragment.ResultLauncher): a thin wrapper whose a(input) is launch(input).
package fragment;

import androidx.activity.result.ActivityResultLauncher;

public class ResultLauncher {

    public final ActivityResultLauncher launcher;

    public ResultLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    /** launch. */
    public void a(Object input) {
        launcher.launch(input);
    }
}

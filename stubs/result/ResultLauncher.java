// Stand-in for androidx.activity.result.ActivityResultLauncher as the code names it
// (result.ResultLauncher): a thin wrapper of the real launcher.
package result;

import androidx.activity.result.ActivityResultLauncher;

public class ResultLauncher {
    public final ActivityResultLauncher<Object> launcher;

    public ResultLauncher(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    public void launch(Object input) {
        launcher.launch(input);
    }
}

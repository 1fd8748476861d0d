// Stands in for WorkManager's CancelWorkRunnable (app.workutil.CancelWorkCallback): kind 0 cancels
// the unique work named in the operation's label ("CancelWorkByName_<name>").
package app.workutil;

import app.workimpl.WorkManagerImpl;

public final class CancelWorkCallback {
    public static final String BY_NAME = "CancelWorkByName_";
    public final WorkManagerImpl manager;
    public final int kind;

    public CancelWorkCallback(WorkManagerImpl manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void run(String label) {
        if (label.startsWith(BY_NAME)) {
            manager.workManager.cancelUniqueWork(label.substring(BY_NAME.length()));
        }
    }
}

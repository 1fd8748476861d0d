// Stands in for WorkManager's CancelWorkRunnable (app.workutil.CancelWorkCallback): kind 0 cancels
// the unique work of the name it is given.
package app.workutil;

import app.workimpl.WorkManagerImpl;

public final class CancelWorkCallback {
    public final WorkManagerImpl manager;
    public final String name;
    public final int kind;

    public CancelWorkCallback(WorkManagerImpl manager, String name, int kind) {
        this.manager = manager;
        this.name = name;
        this.kind = kind;
    }

    public void run() {
        manager.workManager.cancelUniqueWork(name);
    }
}

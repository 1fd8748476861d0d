// Stands in for WorkManager's CancelWorkRunnable (app.workutil.CancelWorkCallback): cancels the
// unique work of the name it is given (the kind its caller passes is 0).
package app.workutil;

import app.workimpl.WorkManagerImpl;

public final class CancelWorkCallback {
    public final WorkManagerImpl manager;
    public final String name;

    public CancelWorkCallback(WorkManagerImpl manager, String name, int kind) {
        this.manager = manager;
        this.name = name;
    }

    public void run() {
        manager.workManager.cancelUniqueWork(name);
    }
}

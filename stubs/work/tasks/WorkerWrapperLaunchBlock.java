// Stands in for the suspending block of WorkerWrapper.launch (work-runtime internal), picked by
// mode; mode 1 runs the wrapper's work, then settles its end in one transaction of the work
// database (PostedTask's default kind) and gives back whether the work is to be rescheduled.
package work.tasks;

import app.redes.listeners.PostedTask;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import app.coroutines.ProgressDialogs;

public final class WorkerWrapperLaunchBlock implements Function2<Object, Object, Object> {
    public final WorkerWrapper wrapper;
    public final Object extra;
    public final int mode;

    public WorkerWrapperLaunchBlock(WorkerWrapper wrapper, Object extra, int mode) {
        this.wrapper = wrapper;
        this.extra = extra;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // mode and extra are never read here, so every block runs the work.
        Resolution resolution = wrapper.runWorker();
        Ref.BooleanRef reschedule = new Ref.BooleanRef();
        ProgressDialogs.performBlocking(wrapper.workDatabase.database, false, true, connection -> {
            new PostedTask(resolution, reschedule, wrapper, 12).run();
            return null;
        });
        return Boolean.valueOf(reschedule.element);
    }
}

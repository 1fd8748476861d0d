// Stands in for WorkManager's StartWorkRunnable: asks the processor to start the work of a spec.
package d3;

public class StartWorkRunnable implements Runnable {
    public final Object processor;
    public final Object workSpecId;
    public final int runId;

    public StartWorkRunnable(Object processor, Object workSpecId, boolean stopRequested, int runId) {
        this.processor = processor;
        this.workSpecId = workSpecId;
        this.runId = runId;
    }

    @Override
    public void run() {
        try {
            processor.getClass().getMethod("startWork", Object.class, int.class).invoke(processor, workSpecId, runId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("El procesador no puede iniciar el trabajo", e);
        }
    }
}

/*
 * Records only its thread id, yet the constructor still advances the shared id counter.
 */
package app.trace;

public class ProcessThread extends TraceNode {

    public final long id;

    public ProcessThread(long id, long startTime, String name, Process process) {
        super(process.owner, IdSequence.nextId.incrementAndGet());
        this.id = id;
    }
}

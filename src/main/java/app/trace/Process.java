package app.trace;

import collection.Containers;
import collection.LongKeyedMap;
import collection.SparseSet;

/**
 * A traced process that keeps one ProcessThread per thread id.
 */
public class Process extends TraceNode {

	public final LongKeyedMap threadMap;
	public volatile ProcessThread currentThread;
	public volatile ProcessThread lastThread;
	public final int id;
	public final String name;

    public Process(ProcessRoot root, int id, String name) {
        // Each process takes the next value from the shared id sequence.
        super(root, IdSequence.nextId.incrementAndGet());
        this.id = id;
        this.name = name;
        int defaultSize = Containers.DEFAULT_SIZE;
        this.threadMap = new LongKeyedMap(6);
        new SparseSet();
    }

	/**
	 * The lookup and the insert happen under one lock, so each thread id gets exactly one
	 * ProcessThread; arguments of later calls are ignored.
	 */
	public ProcessThread findOrCreateThread(long threadId, long startTime, String name) {
		ProcessThread temp;
		synchronized (threadMap) {
			LongKeyedMap map = threadMap;
			ProcessThread thread = (ProcessThread) map.get(threadId);
			if (thread == null) {
				thread = new ProcessThread(threadId, startTime, name, this);
				map.put(threadId, thread);
			}
			temp = thread;
		}
		return temp;
    }
}

/*
 * A traced process that keys its threads by thread id in a LongSparseArray and creates each thread
 * on its first lookup.
 */
package app.trace;

import androidx.collection.ArraySet;
import androidx.collection.LongSparseArray;

public class Process extends TraceNode {

	public final LongSparseArray threadMap;
	public volatile ProcessThread currentThread;
	public volatile ProcessThread lastThread;
	public final int id;
	public final String name;

    public Process(ProcessRoot root, int id, String name) {
        // The node id is taken from the shared counter, so every process gets a distinct value.
        super(root, IdSequence.nextId.incrementAndGet());
        this.id = id;
        this.name = name;
        this.threadMap = new LongSparseArray(6);
        new ArraySet();
    }

	public ProcessThread findOrCreateThread(long threadId, long startTime, String name) {
		// Locking the map makes lookup and insert one step, so two threads asking for the same id
		// receive the same ProcessThread.
		synchronized (threadMap) {
			ProcessThread thread = (ProcessThread) threadMap.get(threadId);
			if (thread == null) {
				thread = new ProcessThread(threadId, startTime, name, this);
				threadMap.put(threadId, thread);
			}
			return thread;
		}
    }
}

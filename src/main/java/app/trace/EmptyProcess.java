/*
 * A placeholder process with id -1 whose thread lookup returns the one shared empty thread instead
 * of creating or storing threads.
 */
package app.trace;

public final class EmptyProcess extends Process {

    public final MainProcess root;

    public EmptyProcess(MainProcess root) {
		super(root, -1, "Empty Process");
		this.root = root;
	}
    
    @Override
    public ProcessThread findOrCreateThread(long threadId, long startTime, String name) {
        return MainProcess.emptyThread;
    }
}

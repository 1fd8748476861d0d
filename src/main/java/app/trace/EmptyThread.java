/*
 * A thread placeholder adding nothing to ProcessThread; MainProcess builds one instance.
 */
package app.trace;

public final class EmptyThread extends ProcessThread {

    public EmptyThread(long id, long startTime, String name, Process process) {
        super(id, startTime, name, process);
    }
}

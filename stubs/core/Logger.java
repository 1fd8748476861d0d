// Stands in for a logging library's logger base (no public counterpart): a sink for tagged
// messages; app.trace.NoOpLogger and ProcessLogger are its kinds.
package core;

public abstract class Logger {
    public abstract void flush();

    public abstract void log(String tag, int level, String msg);
}

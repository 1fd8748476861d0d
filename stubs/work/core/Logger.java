// Stand-in for androidx.work.Logger as the work copies name it (work.core.Logger): get() and log()
// map onto the real logger's get() and debug().
package work.core;

public final class Logger {
    public final androidx.work.Logger logger;

    private Logger(androidx.work.Logger logger) {
        this.logger = logger;
    }

    public static Logger get() {
        return new Logger(androidx.work.Logger.get());
    }

    public void log(String tag, String message) {
        logger.debug(tag, message);
    }
}

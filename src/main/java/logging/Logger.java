package logging;

/**
 * Log tag holder for the store session.
 */
public final class Logger {
    public final String tag;

    /**
     * tag is fixed at construction; another tag needs another Logger.
     */
    public Logger(String tag) {
        this.tag = tag;
    }
}

// Stand-in for androidx.work.Logger (shortened name u2.s_2): a thin wrapper of the real logger;
// g is tagWithPrefix, e is get, a debug, f info, h warning.
package u2;

import androidx.work.Logger;

public final class s_2 {
    public final Logger logger;

    private s_2(Logger logger) {
        this.logger = logger;
    }

    public static String g(String tag) {
        return Logger.tagWithPrefix(tag);
    }

    public static s_2 e() {
        return new s_2(Logger.get());
    }

    public void a(String tag, String message) {
        logger.debug(tag, message);
    }

    public void f(String tag, String message) {
        logger.info(tag, message);
    }

    public void h(String tag, String message) {
        logger.warning(tag, message);
    }
}

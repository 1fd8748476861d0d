// Stand-in for the body of the "GarbageCollector" thread that app.wifi.ApiSession.startGarbageCollector
// starts: it runs the runnable the session was built with.
package ad;

import app.wifi.ApiSession;

public final class GarbageCollectorTask implements Runnable {

    public final ApiSession session;

    public GarbageCollectorTask(ApiSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        ((Runnable) session.delegate).run();
    }
}

// Stand-in for the body of the "GarbageCollector" thread (shortened name ad.d_2) that
// app.wifi.ApiSession.startGarbageCollector starts: it runs the runnable the session was built with.
package ad;

import app.wifi.ApiSession;

public final class d_2 implements Runnable {

    public final ApiSession session;

    public d_2(ApiSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        ((Runnable) session.delegate).run();
    }
}

package app.sim;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * What one USSD request is sent with: the context (and the activity, weakly, when there is one),
 * the SIM, the main-thread handler and how long to wait for the reply.
 */
public final class UssdDialer extends UssdController {
    public final Context context;
    public final WeakReference<Activity> activityRef;
    public final SimCardManager sim;
    public final Handler handler;
    /**
     * Thirty seconds, the same for every request, since nothing assigns it.
     */
    public final long timeoutMs = 30000L;

    public UssdDialer(i.BaseActivity activity, SimCardManager sim) {
        // Only the application context is held strongly; the activity is held weakly so the dialer
        // does not keep it alive.
        this(activity.getApplicationContext(), new WeakReference<Activity>(activity), sim);
    }

    public UssdDialer(Context context, SimCardManager sim) {
        // Without an activity, activityRef stays null and users must allow for that.
        this(context.getApplicationContext(), null, sim);
    }

    private UssdDialer(Context context, WeakReference<Activity> activityRef, SimCardManager sim) {
        // handler and the inherited mainHandler end up as the same main-looper handler.
        this(context, activityRef, sim, new Handler(Looper.getMainLooper()));
    }

    private UssdDialer(Context context, WeakReference<Activity> activityRef, SimCardManager sim, Handler handler) {
        super(handler);
        this.context = context;
        this.activityRef = activityRef;
        this.sim = sim;
        this.handler = handler;
    }
}

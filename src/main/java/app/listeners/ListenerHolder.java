/*
 * Bundles a callback, a kind, a target and a listener list that is safe to use from several
 * threads. The constructor chosen sets async: the ActivityHost form sets it to true, and the
 * kind-and-target form sets it to false.
 */
package app.listeners;

import activity.ActivityHost;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerHolder {
    public Function0 callback;
    public int kind;
    public final CopyOnWriteArrayList listeners;
    public Object target;
    public boolean async;

    public ListenerHolder(ActivityHost activityHost, int kind) {
        this(true);
        this.kind = kind;
        this.target = activityHost;
    }

    public ListenerHolder(boolean async) {
        this.async = async;
        this.listeners = new CopyOnWriteArrayList();
    }

    public ListenerHolder(int kind, Object target) {
        this(false);
        this.kind = kind;
        this.target = target;
    }
}

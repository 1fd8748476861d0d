package app.delayed;

import java.util.HashMap;

import u2.h_2;
import u2.s_2;
import v1.b_2;

/**
 * Holds the three collaborators passed in at construction plus a map that starts empty; nothing in
 * this class ever reassigns them.
 */
public final class DelayedWorkTracker {
    public static final String e = s_2.g("DelayedWorkTracker");

    public final c_2 a;
    public final b_2 b;
    public final h_2 c;

    public final HashMap d;

    public DelayedWorkTracker(c_2 scheduler, b_2 store, h_2 config) {
        a = scheduler;
        b = store;
        c = config;
        d = new HashMap<>();
    }
}

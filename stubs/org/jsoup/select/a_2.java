// Stands in for a shortened WorkManager helper (the arguments of launchFuture, despite the
// package): the coroutine context, how to start and the suspending block whose result completes
// the future.
package org.jsoup.select;

import kotlin.jvm.functions.Function2;

public final class a_2 {
    public final za.h_2 context;
    public final ub.v_2 start;
    public final Function2 block;

    public a_2(za.h_2 context, ub.v_2 start, Function2 block) {
        this.context = context;
        this.start = start;
        this.block = block;
    }
}

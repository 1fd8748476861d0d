// The arguments of WorkManager's launchFuture (despite the package): the coroutine context, how to
// start and the suspending block whose result completes the future.
package org.jsoup.select;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineStart;

public final class LaunchFutureArgs {
    public final CoroutineContext context;
    public final CoroutineStart start;
    public final Function2 block;

    public LaunchFutureArgs(CoroutineContext context, CoroutineStart start, Function2 block) {
        this.context = context;
        this.start = start;
        this.block = block;
    }
}

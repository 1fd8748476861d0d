// Stands in for Glide's RequestManager runnable that adds the manager to its lifecycle
// (app.tasks.DispatchTask kind 3): the lifecycle field is package-private.
package com.bumptech.glide;

public final class RequestManagerInternals {
    private RequestManagerInternals() {
    }

    /** The manager starts hearing its lifecycle's start, stop and destroy. */
    public static void addSelfToLifecycle(RequestManager requestManager) {
        requestManager.lifecycle.addListener(requestManager);
    }
}

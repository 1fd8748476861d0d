/*
 * Receives the ApiException that a TaskRunnable kind-0 task ends with.
 */
package app.task;

import app.api.ApiException;

public interface ErrorListener {
    void onError(ApiException error);
}

/*
 * Receives the value a TaskRunnable kind-0 task returned without error.
 */
package app.task;

public interface ResultListener {
    void onResult(Object result);
}

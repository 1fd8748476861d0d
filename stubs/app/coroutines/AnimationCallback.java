// Stands in for the Kotlin callback (Function1<Boolean, Unit>) run when a host animation ends;
// the argument tells whether it was cancelled.
package app.coroutines;

public interface AnimationCallback {
    void onFinished(Boolean cancelled);
}

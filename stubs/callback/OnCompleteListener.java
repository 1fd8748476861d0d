// Stand-in for androidx.activity.result.ActivityResultCallback as the code names it
// (callback.OnCompleteListener): receives an activity result (host.ActivityHost adapts it).
package callback;

public interface OnCompleteListener {
    void onComplete(Object result);
}

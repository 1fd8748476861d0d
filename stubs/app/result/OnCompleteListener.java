// Stands in for androidx.activity's ActivityResultCallback under another name
// (app.result.OnCompleteListener).
package app.result;

public interface OnCompleteListener {
    void onActivityResult(Object result);
}

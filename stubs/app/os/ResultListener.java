// Stands in for androidx.activity's ActivityResultCallback (app.os.ResultListener).
package app.os;

public interface ResultListener {
    void onActivityResult(Object result);
}

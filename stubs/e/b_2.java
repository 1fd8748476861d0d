// Stand-in for androidx.activity.result.ActivityResultCallback (shortened name e.b_2): c is
// onActivityResult, so an e.b_2 is accepted wherever the real callback is.
package e;

import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback {

    /** onActivityResult. */
    void c(Object result);

    @Override
    default void onActivityResult(Object result) {
        c(result);
    }
}

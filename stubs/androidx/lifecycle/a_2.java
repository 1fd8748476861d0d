// Stand-in for androidx.lifecycle.AndroidViewModel (shortened name a_2): a thin subclass of the
// real one; b() is onCleared.
package androidx.lifecycle;

import android.app.Application;

public class a_2 extends AndroidViewModel {

    public a_2(Application application) {
        super(application);
    }

    @Override
    protected final void onCleared() {
        b();
    }

    /** onCleared: called when the view model is no longer used. */
    public void b() {
        super.onCleared();
    }
}

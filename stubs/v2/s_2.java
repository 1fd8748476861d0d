// Stand-in for androidx.work.impl.WorkManagerImpl (shortened name v2.s_2): a thin wrapper of the
// real WorkManager.
package v2;

import android.content.Context;

import androidx.work.Operation;
import androidx.work.WorkManager;

public final class s_2 {
    public final WorkManager manager;

    private s_2(WorkManager manager) {
        this.manager = manager;
    }

    /** getInstance(context). */
    public static s_2 i0(Context context) {
        return new s_2(WorkManager.getInstance(context));
    }

    /** enqueue(request). */
    public Operation l(u2.v_2 request) {
        return manager.enqueue(request.request);
    }
}

// Stand-in for androidx.work.OneTimeWorkRequest (shortened name u2.v_2): a thin wrapper of the
// real request.
package u2;

import androidx.work.OneTimeWorkRequest;

public final class v_2 {
    public final OneTimeWorkRequest request;

    public v_2(OneTimeWorkRequest request) {
        this.request = request;
    }
}

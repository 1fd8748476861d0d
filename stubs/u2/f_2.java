// Stand-in for androidx.work.Data (shortened name u2.f_2): a thin wrapper of the real Data.
package u2;

import androidx.work.Data;

import java.util.Map;

public final class f_2 {
    public final Data data;

    public f_2(Map<String, ?> values) {
        this.data = new Data(values);
    }
}

// Stand-in for the Home tab's query progress line (status.QueryStatus): the label that shows
// "Consultando ..." while balance queries run.
package status;

import android.view.View;
import android.widget.TextView;

public final class QueryStatus {

    /** The progress label, or null when no screen shows one. */
    public static TextView label;

    private QueryStatus() {
    }

    /** The queries ended: the progress label is hidden. */
    public static void finish() {
        if (label != null) {
            label.setText("");
            label.setVisibility(View.GONE);
        }
    }
}

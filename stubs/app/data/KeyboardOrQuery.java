// Stands in for a small library holder that is either a kind number, a view or a query. Holding a
// view it is androidx.core's SoftwareKeyboardControllerCompat (hide hides the keyboard of that
// view); DatabaseConnection.query takes it as the query to run (sql and args).
package app.data;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardOrQuery {
    public final int kind;
    public final View view;
    public final String sql;
    public final Object[] args;

    public KeyboardOrQuery(int kind) {
        this.kind = kind;
        this.view = null;
        this.sql = null;
        this.args = null;
    }

    public KeyboardOrQuery(View view) {
        this.kind = -1;
        this.view = view;
        this.sql = null;
        this.args = null;
    }

    /** Hides the soft keyboard of the view's window. */
    public void hide() {
        // From API 30, androidx.core hides through WindowInsetsController; this stub never does.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

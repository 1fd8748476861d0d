// Stands in for emoji2's EmojiEditTextHelper (API 19 helper) under a shortened name: the edit text
// (g) and the emoji watcher installed on it (h).
package u5;

import android.widget.EditText;

import g1.i_2;

public final class a_2 {
    public EditText g;
    public i_2 h;
}

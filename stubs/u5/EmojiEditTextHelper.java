// Stands in for emoji2's EmojiEditTextHelper (API 19 helper): the edit text and the emoji watcher
// installed on it.
package u5;

import android.widget.EditText;

import g1.EmojiTextWatcher;

public final class EmojiEditTextHelper {
    public EditText editText;
    public EmojiTextWatcher textWatcher;
}

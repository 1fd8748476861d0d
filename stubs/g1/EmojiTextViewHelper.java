// Stands in for emoji2's EmojiTextViewHelper (API 19 helper): the text view whose text EmojiCompat
// processes.
package g1;

import android.widget.TextView;

public final class EmojiTextViewHelper {
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
    }
}

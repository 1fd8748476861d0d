// Stands in for emoji2's EmojiTextViewHelper (API 19 helper) under a shortened name: the text view
// whose text EmojiCompat processes.
package g1;

import android.widget.TextView;

public final class g_2 {
    public final TextView textView;

    public g_2(TextView textView) {
        this.textView = textView;
    }
}

// Stands in for emoji2's EmojiCompat under a shortened name: the span asks for the loaded instance
// before it draws, as the real TypefaceEmojiSpan does.
package emoji;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTypefaceLoader {
    private EmojiTypefaceLoader() {
    }

    public static EmojiCompat getInstance() {
        return EmojiCompat.get();
    }
}

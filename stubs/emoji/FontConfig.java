// Stands in for emoji2's FontRequestEmojiCompatConfig as the background loader reads it: b is its
// metadata loader (emoji.r_2, over the real config's own loader).
package emoji;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public final class FontConfig {
    public final FontRequestEmojiCompatConfig config;
    public final Object b;

    public FontConfig(FontRequestEmojiCompatConfig config) {
        this.config = config;
        this.b = new r_2(config);
    }
}

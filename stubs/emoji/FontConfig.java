// Stands in for emoji2's FontRequestEmojiCompatConfig as the background loader reads it: its
// metadata loader (emoji.FontMetadataLoader, over the real config's own loader).
package emoji;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

public final class FontConfig {
    public final FontRequestEmojiCompatConfig config;
    public final Object metadataLoader;

    public FontConfig(FontRequestEmojiCompatConfig config) {
        this.config = config;
        this.metadataLoader = new FontMetadataLoader(config);
    }
}

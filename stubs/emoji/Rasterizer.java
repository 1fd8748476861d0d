// Stands in for androidx.emoji2.text.TypefaceEmojiRasterizer: one emoji of the font's metadata,
// read from the metadata repository by its index.
package emoji;

import tables.FlatTable;

public final class Rasterizer {
    /** The emoji metadata (MetadataRepo): second is the emoji char array, fourth the typeface. */
    public static final class Repo {
        public final FlatTable first;
        public final char[] second;
        public final Object fourth;

        public Repo(FlatTable metadataList, char[] emojiCharArray, Object typeface) {
            this.first = metadataList;
            this.second = emojiCharArray;
            this.fourth = typeface;
        }
    }

    public final Repo metadata;
    public final int index;

    public Rasterizer(Repo metadata, int index) {
        this.metadata = metadata;
        this.index = index;
    }

    /** The MetadataItem of this emoji: element index of the list's vector field (vtable slot 6). */
    public FlatTable getMetadataItem() {
        return metadata.first.vectorTable(6, index);
    }
}

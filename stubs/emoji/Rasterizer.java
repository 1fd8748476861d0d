// Stands in for androidx.emoji2.text.TypefaceEmojiRasterizer: one emoji of the font's metadata,
// read from the metadata repository by its index, and its cache flags (bit 4: the emoji is to be
// left as text).
package emoji;

import tables.FlatTable;

public final class Rasterizer {
    /** The emoji metadata (MetadataRepo): the metadata list, the emoji char array, the typeface. */
    public static final class Repo {
        public final FlatTable metadataList;
        public final char[] emojiCharArray;
        public final Object typeface;

        public Repo(FlatTable metadataList, char[] emojiCharArray, Object typeface) {
            this.metadataList = metadataList;
            this.emojiCharArray = emojiCharArray;
            this.typeface = typeface;
        }
    }

    public final Repo metadata;
    public final int index;
    public int cacheFlags;

    public Rasterizer(Repo metadata, int index) {
        this.metadata = metadata;
        this.index = index;
    }

    /** The MetadataItem of this emoji: element index of the list's vector field (vtable slot 6). */
    public FlatTable getMetadataItem() {
        return metadata.metadataList.vectorTable(6, index);
    }
}

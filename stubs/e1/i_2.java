// Stands in for emoji2's EmojiCompat.MetadataRepoLoader under a shortened name: a(callback) loads
// the metadata and reports to callback.
package e1;

public interface i_2 {
    void a(l_2 callback);
}

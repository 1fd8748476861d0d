// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback (credentials.CredentialStore): a
// thin subclass of the real callback.
package credentials;

import androidx.emoji2.text.EmojiCompat;

public abstract class CredentialStore extends EmojiCompat.MetadataRepoLoaderCallback {
    /** onFailed under its shortened name. */
    public void n(Throwable throwable) {
        onFailed(throwable);
    }
}

// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader (emoji.StartupInitializer): starts loading
// the emoji metadata and reports to the callback.
package emoji;

import credentials.CredentialStore;

public interface StartupInitializer {
    void initialize(CredentialStore callback);
}

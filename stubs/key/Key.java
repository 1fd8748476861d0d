// Stand-in for Glide's com.bumptech.glide.load.Key as the code names it (key.Key): identifies a
// resource for the caches.
package key;

import java.security.MessageDigest;

public interface Key {
    void updateDiskCacheKey(MessageDigest messageDigest);
}

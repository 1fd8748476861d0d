// Stand-in for Glide's DataCacheKey: the source key and the signature of a fetched resource.
package engine;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Equality is identity here, unlike Glide's DataCacheKey.
 */
public class CacheKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public CacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }
}

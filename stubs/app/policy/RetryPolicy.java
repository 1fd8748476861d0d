// Stands in for small stateless objects that the build merged under one name; kind 26 is Glide's
// Option.EMPTY_UPDATER, which adds nothing to the disk cache key.
package app.policy;

import java.security.MessageDigest;

import app.imaging.OptionUpdater;

public class RetryPolicy implements OptionUpdater {
    public final int kind;

    public RetryPolicy(int kind) {
        this.kind = kind;
    }

    /** Options without their own updater leave the cache key as it is (Glide's empty updater). */
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        if (kind != 26) {
            throw new IllegalStateException("RetryPolicy kind " + kind + " is not an option updater");
        }
    }
}

// Stands in for Glide's Option.EMPTY_UPDATER (kind 26), which adds nothing to the disk cache key.
package app.policy;

import java.security.MessageDigest;

import app.imaging.OptionUpdater;

public class EmptyUpdater implements OptionUpdater {
    public final int kind;

    public EmptyUpdater(int kind) {
        this.kind = kind;
    }

    /** Options without their own updater leave the cache key as it is (Glide's empty updater). */
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        // Glide's empty updater does nothing for any value; this stub throws unless kind is 26.
        if (kind != 26) {
            throw new IllegalStateException("EmptyUpdater kind " + kind + " is not an option updater");
        }
    }
}

/*
 * Holds option values keyed by Option, whose equality uses only its key. getValue falls back to
 * the option's default, and updateDiskCacheKey passes each stored entry through that option's own
 * updater.
 */
package app.imaging;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;

/** A set of option values keyed by {@link Option}. */
public final class Options implements CacheKey {
  public final ArrayMap<Option<?>, Object> values = new ArrayMap<>(0);

  @Override
  public void updateDiskCacheKey(MessageDigest md) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.keyAt(i);
      Object value = values.valueAt(i);
      OptionUpdater updater = key.updater;
      if (key.keyBytes == null) {
        // Encoded once in UTF-8 and cached on the Option itself, so every Options map using that
        // option reuses the bytes.
        key.keyBytes = key.key.getBytes(CacheKey.CHARSET_UTF8);
      }
      updater.update(key.keyBytes, value, md);
    }
  }

  /** Returns the stored value, or the option's default when none is stored. */
  public Object getValue(Option option) {
    // containsKey is used instead of a null check, so a null that was stored explicitly is
    // returned rather than the default.
    return values.containsKey(option)
        ? values.get(option)
        : option.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{values=" + values + '}';
  }
}

package app.imaging;

import android.text.TextUtils;

import app.policy.EmptyUpdater;

/**
 * A keyed option with a default value. Equality and hashing use only the key.
 *
 * @param <T> The type of the option value.
 */
public final class Option<T> {
  /**
   * of() gives this one shared instance as the updater to every option it creates.
   */
  public static final EmptyUpdater EMPTY_UPDATER = new EmptyUpdater(26);
  public final String key;
  /** Nullable. */
  public final T value;
  public final OptionUpdater<T> updater;
  /**
   * Filled lazily by Options.updateDiskCacheKey and then reused. Two threads racing here only
   * compute the same bytes twice.
   */
  public volatile byte[] keyBytes;

  /**
   * Creates an option with the default updater.
   *
   * @param defaultValue The value used when none is set.
   * @param key The option key; must not be null or empty.
   */
  public static <T> Option<T> of(T defaultValue, String key) {
    return new Option<>(key, defaultValue, (OptionUpdater<T>) EMPTY_UPDATER);
  }

  public Option(String key, T value, OptionUpdater<T> updater) {
    // Rejects a null or empty key, since the key alone defines equality and hashing.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }

    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  /**
   * Options with the same key are equal even when their defaults or updaters differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return this.key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return this.key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{key='" + key + "'}";
  }
}

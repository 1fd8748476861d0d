package app.imaging;

import java.security.MessageDigest;

/**
 * Writes an {@link Option} key and value into a cache key digest.
 *
 * @param <T> The type of the option.
 */
public interface OptionUpdater<T> {
  /**
   * @param keyBytes The option key as bytes.
   * @param value The option value.
   * @param md Disk cache key digester.
   */
  void update(byte[] keyBytes, T value, MessageDigest md);
}

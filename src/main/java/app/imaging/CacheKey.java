package app.imaging;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key whose identifying data can be written to a cache key digest.
 */
public interface CacheKey {

  /**
   * Used to turn string keys into digest bytes, for example each option key in Options.
   */
  Charset CHARSET_UTF8 = Charset.forName("UTF-8");

  @Override
  boolean equals(Object obj);

  @Override
  int hashCode();

  /**
   * Adds data that identifies this object to the given {@link MessageDigest}.
   */
  void updateDiskCacheKey(MessageDigest messageDigest);

}

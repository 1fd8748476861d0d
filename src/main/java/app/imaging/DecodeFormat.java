package app.imaging;

/**
 * Preferred Bitmap config for decoded images.
 */
public enum DecodeFormat {
  /**
   * Prefer the 32 bit ARGB_8888 config.
   */
  PREFER_ARGB_8888,

  /**
   * Prefer the 16 bit RGB_565 config.
   */
  PREFER_RGB_565;

  /**
   * Default format.
   */
  public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}

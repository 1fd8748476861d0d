package app.imaging;

/**
 * Target color space for decoding, either sRGB or Display P3.
 */
public enum ColorSpace {
  /**
   * The {@code sRGB} color space.
   */
  SRGB,

  /**
   * The {@code Display P3} color space.
   */
  DISPLAY_P3;

  ColorSpace() {
  }
}

/*
 * Maps each ImageType ordinal to a switch case: WEBP is 1, WEBP_A is 2, ANIMATED_WEBP is 3, and
 * every other type is 0. A constant missing at runtime leaves its slot at 0.
 */
package app.imaging;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

/**
 * Switch indices for the WebP image types.
 */
public abstract class ImageTypeMapping {
  public static final int[] CASE_BY_ORDINAL =
      new int[ImageType.values().length];

  static {
    try {
      CASE_BY_ORDINAL[ImageType.WEBP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[ImageType.WEBP_A.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[ImageType.ANIMATED_WEBP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}

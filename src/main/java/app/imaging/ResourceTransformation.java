package app.imaging;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * Transforms a resource to a target size and, as a CacheKey, adds its identity to the disk cache
 * key.
 */
public interface ResourceTransformation<T> extends CacheKey {

  /**
   * Transforms the given {@link Resource}.
   *
   * @param context A {@link Context}.
   * @param resource The {@link Resource} to transform.
   * @param outWidth The ideal width of the transformed resource.
   * @param outHeight The ideal height of the transformed resource.
   */
  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}

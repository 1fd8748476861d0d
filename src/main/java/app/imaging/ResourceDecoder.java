package app.imaging;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes a source of type T into a Resource of type Z. Check handles first; decode may throw any
 * Exception.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns true if this decoder will be able to decode the given source.
   *
   * @param source The source we want to decode data from.
   * @param options The set of options to apply to the decoding.
   */
  boolean handles(T source, Options options) throws IOException;

  /**
   * Decodes a resource from the given source.
   *
   * @param source The source we want to decode data from.
   * @param width The ideal width of the decoded resource.
   * @param height The ideal height of the decoded resource.
   * @param options The set of options to apply to the decoding.
   */
  Resource<Z> decode(T source, int width, int height, Options options) throws Exception;

}

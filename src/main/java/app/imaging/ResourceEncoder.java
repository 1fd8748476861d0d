package app.imaging;

import java.io.File;

/**
 * Writes resource data to a file.
 *
 * @param <T> The type of the data that comprises the resource.
 */
public interface ResourceEncoder<T> {
  /**
   * Writes the given data to the given file and returns whether the write succeeded.
   *
   * @param data The data we want to write.
   * @param file The File to write the data to.
   * @param options The options to apply when encoding.
   */
  boolean write(T data, File file, Options options);
}

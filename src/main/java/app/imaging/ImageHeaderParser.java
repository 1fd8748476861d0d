package app.imaging;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads the type and orientation from image headers. */
public interface ImageHeaderParser {

  /**
   * Returns the image type read from the header in the stream.
   */
  ImageType getType(InputStream is) throws IOException;

  /**
   * Same as the stream version, but reads the header from a ByteBuffer.
   */
  ImageType getType(ByteBuffer byteBuffer) throws IOException;

  /**
   * Returns the orientation for the image data in the stream.
   *
   * @param is An {@link InputStream} to read the orientation from.
   * @param byteArrayPool A pool of byte arrays for read operations.
   */
  int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;

  /**
   * Returns the orientation for the image data in the buffer.
   *
   * @param byteBuffer A {@link ByteBuffer} to read the orientation from.
   * @param byteArrayPool A pool of byte arrays for read operations.
   */
  int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException;
}

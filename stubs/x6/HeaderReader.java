// Stand-in for Glide's DefaultImageHeaderParser.Reader: reads an image header byte by byte from a
// stream.
package x6;

import java.io.IOException;

public interface HeaderReader {

    short getUInt8() throws IOException;

    /** Big endian. */
    int getUInt16() throws IOException;

    /** At least min bytes into b unless the stream ends; the count read. */
    int read(int min, byte[] b) throws IOException;

    long skip(long count) throws IOException;
}

// Stand-in for Glide's DefaultImageHeaderParser.Reader (shortened name x6.k_2): reads an image
// header byte by byte from a stream.
package x6;

import java.io.IOException;

public interface k_2 {

    /** getUInt8. */
    short e() throws IOException;

    /** getUInt16 (big endian). */
    int g() throws IOException;

    /** read: at least min bytes into b unless the stream ends; the count read. */
    int l(int min, byte[] b) throws IOException;

    long skip(long count) throws IOException;
}

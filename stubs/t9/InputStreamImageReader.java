// Stands in for Glide's ImageReader.InputStreamImageReader: the stream a downsampler decodes, with
// the header parsers and the array pool it may use.
package t9;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;
import java.util.List;

public final class InputStreamImageReader {
    public final InputStream stream;
    public final List parsers;
    public final ArrayPool arrayPool;

    /**
     * Stores the stream as given and checks nothing; Glide's reader rejects null parsers or pool
     * and wraps the stream in an InputStreamRewinder.
     */
    public InputStreamImageReader(InputStream stream, List parsers, ArrayPool arrayPool) {
        this.stream = stream;
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }
}

// Stand-in for Glide's ResourceEncoder: encode writes data to a file, getEncodeStrategy gives the
// encode strategy for the options.
package o6;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, Options options);

    /**
     * Returns an int where Glide's ResourceEncoder returns an EncodeStrategy.
     */
    int getEncodeStrategy(Options options);
}

// Stands in for Glide's Encoder: writes data to a file, true when it was written.
package app.encode;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}

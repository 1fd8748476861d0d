// Stands in for Glide's ResourceDecoder: handles tells whether it takes the source, decode turns
// it into a resource of the wanted size (null when it cannot).
package o6;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface SourceDecoder {
    boolean handles(Object source, Options options) throws IOException;

    /**
     * Throws Exception, where Glide's ResourceDecoder.decode declares only IOException.
     */
    Resource decode(Object source, int width, int height, Options options) throws Exception;
}

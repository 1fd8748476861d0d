// Stands in for Glide's ResourceDecoder under the shortened name app.imaging.j (the app's copy):
// a handles the source, b decodes it to a resource of the wanted size. It is Glide's type too, so
// the registry can run it: handles and decode call a and b.
package app.imaging;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface j extends ResourceDecoder<Object, Object> {
    /** handles(source, options) */
    boolean a(Object source, h_2 options) throws IOException;

    /** decode(source, width, height, options) */
    q6.a0_2 b(Object source, int width, int height, h_2 options) throws Exception;

    @Override
    default boolean handles(Object source, com.bumptech.glide.load.Options options) throws IOException {
        return a(source, new h_2());
    }

    @Override
    @SuppressWarnings("unchecked")
    default Resource<Object> decode(Object source, int width, int height, com.bumptech.glide.load.Options options)
            throws IOException {
        try {
            return b(source, width, height, new h_2());
        } catch (IOException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
